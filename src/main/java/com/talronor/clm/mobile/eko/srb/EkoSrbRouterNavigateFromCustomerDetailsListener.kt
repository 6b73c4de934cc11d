/*
 * Implements MediaController.CropperListener with empty bodies, so both a delivered Uri and any
 * error message are ignored.
 */
package com.talronor.clm.mobile.eko.srb

import android.net.Uri
import com.talronor.clm.mobileapp.media.MediaController

class EkoSrbRouterNavigateFromCustomerDetailsListener internal constructor() : MediaController.CropperListener {
    override fun onUri(uri: Uri) {}
    override fun onError(errorMessage: String) {}
}
