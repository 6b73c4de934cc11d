/*
 * Declares the contracts of the picture feature. A presenter starts the photo, gallery, file and
 * cropper flows and reports cropped pictures through a MediaController.CropperListener. A view
 * model loads, replaces and deletes the member's photo, and MediaViewState carries an upload's
 * error and loading state. The use case and repository expose the same three server calls:
 * Completable for upload and delete, and Single of an OkHttp Response for reading.
 */
package com.talronor.clm.mobileapp.media

import android.content.Intent
import android.net.Uri
import com.canhub.cropper.CropImageView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.Response

/** Pictures: taking or choosing one, cropping it, and the member's photo on the server. */
interface MediaContract {

    interface MediaPresenter {
        /**
         * A null cropShape leaves the shape to the controller, which MediaControllerImpl turns
         * into a rectangle.
         */
        fun chooseOrTakePhoto(listener: MediaController.CropperListener, cropShape: CropImageView.CropShape? = null)

        /**
         * Crops the picture stored at a file path on the device.
         */
        fun startImageCropper(path: String, listener: MediaController.CropperListener, cropShape: CropImageView.CropShape? = null)

        /**
         * Crops the picture whose Uri is the Intent's data.
         */
        fun startImageCropper(data: Intent, listener: MediaController.CropperListener, cropShape: CropImageView.CropShape? = null)

        fun startCameraActivity(listener: MediaController.CropperListener, cropShape: CropImageView.CropShape? = null)

        /**
         * extraMimeTypes limits the files offered, and requestCode identifies the result when it
         * comes back to the activity.
         */
        fun chooseFile(extraMimeTypes: Array<String>, requestCode: Int)

        fun chooseGallery(extraMimeTypes: Array<String>, requestCode: Int)
    }

    interface MediaViewModel {
        fun getCustomerPhoto()

        /**
         * Takes the Uri of a local picture, such as the one a CropperListener receives.
         */
        fun updateCustomerPhoto(uri: Uri)

        fun deleteCustomerPhoto()
    }

    /** errorMessage: what the last upload failed with. */
    data class MediaViewState(
        val errorMessage: String? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED
    ) : BaseViewModel.ApplicationViewState

    interface MediaUseCase {
        /**
         * avatar is one multipart part that carries its own headers and picture bytes.
         */
        fun updateCustomerPhoto(avatar: MultipartBody.Part): Completable

        /** The server's answer whose body is the photo's bytes. */
        fun getCustomerPhoto(): Single<Response>

        fun deleteCustomerPhoto(): Completable
    }

    /**
     * Mirrors MediaUseCase's three calls so that the use case can delegate to it.
     */
    interface MediaRepository : Architecture.Repository {
        fun updateCustomerPhoto(avatar: MultipartBody.Part): Completable

        fun getCustomerPhoto(): Single<Response>

        fun deleteCustomerPhoto(): Completable
    }
}
