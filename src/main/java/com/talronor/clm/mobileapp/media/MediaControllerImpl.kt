/*
 * Implements MediaController with the cropper's activity contract, registered on the current
 * activity's result registry. Each entry point picks the picture sources: camera and gallery,
 * camera only, or a given picture with neither. Every crop call registers a new launcher, which
 * unregisters itself on its result and then calls onUri or onError on the listener. Choosing a
 * file uses a plain GET_CONTENT intent instead. With no current activity, cropping reports an
 * error and file choosing does nothing.
 */
package com.talronor.clm.mobileapp.media

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import java.io.File

/**
 * Runs the cropper (com.canhub.cropper, which also offers the camera and the gallery when it has no
 * picture) through the current activity's result registry; a cancelled or failed crop goes to
 * onError.
 */
class MediaControllerImpl(private val activityWrapper: ActivityWrapper) : MediaController {

    override fun startMediaIntent(listener: MediaController.CropperListener, cropShape: CropImageView.CropShape?) =
        crop(null, listener, cropShape, camera = true, gallery = true)

    /**
     * The path becomes a file Uri, so it must name a readable local file.
     */
    override fun startImageCropper(path: String, listener: MediaController.CropperListener, cropShape: CropImageView.CropShape?) =
        crop(Uri.fromFile(File(path)), listener, cropShape, camera = false, gallery = false)

    /**
     * A null data Uri is passed on unchanged.
     */
    override fun startImageCropper(data: Intent, listener: MediaController.CropperListener, cropShape: CropImageView.CropShape?) =
        crop(data.data, listener, cropShape, camera = false, gallery = false)

    override fun startCameraActivity(listener: MediaController.CropperListener, cropShape: CropImageView.CropShape?) =
        crop(null, listener, cropShape, camera = true, gallery = false)

    override fun openChooseFile(extraMimeTypes: Array<String>, requestCode: Int) {
        activityWrapper.activity?.startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes), requestCode
        )
    }

    private fun crop(uri: Uri?, listener: MediaController.CropperListener, shape: CropImageView.CropShape?, camera: Boolean, gallery: Boolean) {
        val activity = activityWrapper.activity ?: return listener.onError("No activity to crop in")
        // The launcher is declared before it is registered so that the result callback can refer
        // to it and unregister it.
        var launcher: ActivityResultLauncher<CropImageContractOptions>? = null
        launcher = activity.activityResultRegistry.register("clm_cropper", CropImageContract()) { result ->
            launcher?.unregister()
            val cropped = result.uriContent
            // Success needs both isSuccessful and a non-null uriContent. Otherwise the cropper's
            // error message, or "Cropping cancelled" when there is none, goes to onError.
            if (result.isSuccessful && cropped != null) listener.onUri(cropped) else listener.onError(result.error?.message ?: "Cropping cancelled")
        }
        // With no shape given, the crop shape is RECTANGLE.
        launcher.launch(CropImageContractOptions(uri, CropImageOptions(
            imageSourceIncludeCamera = camera, imageSourceIncludeGallery = gallery, cropShape = shape ?: CropImageView.CropShape.RECTANGLE
        )))
    }
}
