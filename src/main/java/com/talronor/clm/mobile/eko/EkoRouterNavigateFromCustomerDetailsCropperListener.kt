/*
 * Media cropper listener that does nothing in either its error callback or its URI callback and
 * holds no state.
 */
package com.talronor.clm.mobile.eko

import android.net.Uri
import com.talronor.clm.mobileapp.media.MediaController

class EkoRouterNavigateFromCustomerDetailsCropperListener internal constructor() : MediaController.CropperListener {
    override fun onError(errorMessage: String) { /* ignored */}
    override fun onUri(uri: Uri) { /* ignored */}
}
