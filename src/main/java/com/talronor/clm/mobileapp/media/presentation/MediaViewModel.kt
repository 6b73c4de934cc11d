/*
 * Turns a picked image URI into a multipart JPEG upload and reports upload failures through the
 * view state. updateCustomerPhoto decodes the bitmap, writes it as JPEG to a cache file, resolves
 * a MIME type from the URI, then subscribes to the use case's Completable. The subscription's
 * Disposable is handed to the base view model so it is tracked with its other subscriptions.
 */
package com.talronor.clm.mobileapp.media.presentation

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.media.MediaContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MediaViewModel(val app: Application) : BaseViewModel<MediaContract.MediaViewState>(app), MediaContract.MediaViewModel {

    /**
     * Resolved from the application's injector when the view model is created.
     */
    private val useCase : MediaContract.MediaUseCase = injector(app).instance()

    override fun getDefaultViewState(): MediaContract.MediaViewState {
        return MediaContract.MediaViewState()
    }

    override fun getCustomerPhoto() {

    }

    override fun updateCustomerPhoto(uri: Uri) {

        val photo = MediaStore.Images.Media.getBitmap(app.contentResolver, uri)
        // The file name is fixed, so each upload reuses the same cache file. createNewFile does
        // nothing if the file already exists, and FileOutputStream then truncates it.
        val file = File(app.cacheDir, "avatar")
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        // Quality 100 is the highest JPEG setting. The whole encoded image is held in memory
        // before it is written to the file.
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapdata = bos.toByteArray()

        val fos = FileOutputStream(file)
        fos.write(bitmapdata)
        fos.flush()
        fos.close()

        // Fall back to the extension when the content resolver doesn't report a type
        var mimeType = app.contentResolver.getType(uri);
        if (mimeType == null) {
            // Example: a URI ending in photo.png gives the extension png, which maps to image/png.
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null)
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        // If no type is found, nothing is uploaded and the view state stays unchanged.
        if (mimeType != null) {
            val requestFile = RequestBody.create(mimeType.toMediaTypeOrNull(), file)

            // Sent as form field "file" with the file name "avatar".
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

            useCase.updateCustomerPhoto(body)
                .subscribe(object : CompletableObserver {
                    override fun onComplete() {
                        ClmLogger.log("on complete")
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registered with the base view model so the subscription is tracked with
                        // its other disposables.
                        addToDisposables(d)
                        ClmLogger.log("on subscribe")
                    }

                    override fun onError(e: Throwable) {
                        // The first copy argument receives the error text. A fixed message is used
                        // when the throwable has no message.
                        setState(getState().copy(e.message ?: "Ups! Something went wrong :()"))
                        ClmLogger.log("on error $e")
                    }
                })
        }
    }

    override fun deleteCustomerPhoto() {

    }
}
