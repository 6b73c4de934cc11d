/*
 * Media cropper listener that writes any error message to ClmLogger and ignores the URI it
 * receives; its internal constructor limits creation to this module.
 */
package com.talronor.clm.mobile.eko

import android.net.Uri
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.media.MediaController

class EkoRouterNavigateFromTransactionCropperListener internal constructor() : MediaController.CropperListener {
    override fun onError(errorMessage: String) {
        ClmLogger.log(errorMessage)
    }
    override fun onUri(uri: Uri) { /* ignored */}
}
