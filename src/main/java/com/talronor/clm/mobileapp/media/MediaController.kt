package com.talronor.clm.mobileapp.media

import android.content.Intent
import android.net.Uri
import com.canhub.cropper.CropImageView

/** Starts the picture pickers and the cropper on the current activity; the listener gets the cropped picture. */
interface MediaController {

    interface CropperListener {
        fun onUri(uri: Uri) {}

        fun onError(errorMessage: String) {}
    }

    /** Lets the user take a photo or choose one from the gallery, then crop it. */
    fun startMediaIntent(listener: CropperListener, cropShape: CropImageView.CropShape?)

    fun startImageCropper(path: String, listener: CropperListener, cropShape: CropImageView.CropShape?)

    fun startImageCropper(data: Intent, listener: CropperListener, cropShape: CropImageView.CropShape?)

    fun startCameraActivity(listener: CropperListener, cropShape: CropImageView.CropShape?)

    fun openChooseFile(extraMimeTypes: Array<String>, requestCode: Int)
}
