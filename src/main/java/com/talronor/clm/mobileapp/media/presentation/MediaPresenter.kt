/*
 * Routes photo and file selection requests from the view to a MediaController resolved from the
 * Kodein injector. Each override forwards its arguments unchanged, so the listener and optional
 * crop shape reach the controller exactly as given.
 */
package com.talronor.clm.mobileapp.media.presentation

import android.content.Intent
import com.canhub.cropper.CropImageView
import com.talronor.clm.mobileapp.media.MediaContract
import com.talronor.clm.mobileapp.media.MediaController
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance

/**
 * [MediaContract.MediaPresenter] implementation.
 */
open class MediaPresenter(injector: Kodein) : MediaContract.MediaPresenter{

    /**
     * Resolved once when the presenter is built; as a public var it can be reassigned afterwards,
     * and later calls then go to the new controller.
     */
    var mediaController : MediaController = injector.instance()

    override fun chooseOrTakePhoto(listener: MediaController.CropperListener, cropShape: CropImageView.CropShape?) {
        mediaController.startMediaIntent(listener, cropShape)
    }

    /**
     * Overload for an image given by file path; the overload below takes an activity result Intent
     * instead.
     */
    override fun startImageCropper(path: String, listener: MediaController.CropperListener, cropShape: CropImageView.CropShape?) {
        mediaController.startImageCropper(path, listener, cropShape)
    }

    override fun startImageCropper(data: Intent, listener: MediaController.CropperListener, cropShape: CropImageView.CropShape?) {
        mediaController.startImageCropper(data, listener, cropShape)
    }

    override fun startCameraActivity(listener: MediaController.CropperListener, cropShape: CropImageView.CropShape?) {
        mediaController.startCameraActivity(listener, cropShape)
    }

    override fun chooseFile(extraMimeTypes: Array<String>, requestCode: Int) {
        mediaController.openChooseFile(extraMimeTypes, requestCode)
    }

    /**
     * Forwards to the same openChooseFile call as chooseFile, with the same MIME types and request
     * code.
     */
    override fun chooseGallery(extraMimeTypes: Array<String>, requestCode: Int) {
        mediaController.openChooseFile(extraMimeTypes, requestCode)
    }
}
