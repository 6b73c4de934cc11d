/*
 * Implements MediaController.CropperListener: a delivered Uri is ignored, while an error message
 * is passed unchanged to ClmLogger.log.
 */
package com.talronor.clm.mobile.eko.srb

import android.net.Uri
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.media.MediaController

class EkoSrbRouterNavigateFromTransactionListener internal constructor() : MediaController.CropperListener {
    override fun onUri(uri: Uri) {}
    override fun onError(errorMessage: String) {
        ClmLogger.log(errorMessage)
    }
}
