package com.talronor.clm.mobileapp.media.domain

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.UseCase
import com.talronor.clm.mobileapp.media.MediaContract
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * Use case intended to manage photo.
 *
 * @property internetNetworkState application state given through dependency injection.
 * @property errorHandler [Architecture.ErrorHandler] given through dependency injection.
 * @property schedulerApplier [Architecture.SchedulerApplier] given through dependency injection.
 * @property repository [MediaContract.MediaRepository] given through dependency injection.
 */
class MediaUseCase(private val errorHandler: Architecture.ErrorHandler,
                   private val repository: MediaContract.MediaRepository,
                   private val internetNetworkState: ApplicationContract.ApplicationState,
                   private val schedulerApplier: Architecture.SchedulerApplier):
    UseCase(schedulerApplier, internetNetworkState),
    MediaContract.MediaUseCase {

    /**
     * Errors go through the error handler before the scheduler switch. The repository call is
     * returned without being subscribed here, so callers must subscribe.
     */
    override fun updateCustomerPhoto(avatar: MultipartBody.Part): Completable {
        return repository.updateCustomerPhoto(avatar)
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
    }

    /**
     * This has the same order as the update, but uses the Single variants of the error handler and
     * scheduler transformers.
     */
    override fun getCustomerPhoto(): Single<Response> {
        return repository.getCustomerPhoto()
            .compose(errorHandler.handleSingleError())
            .compose(schedulerApplier.changeToForegroundSingle())
    }

    /**
     * This follows the same chain as the photo update: error handling first, then the foreground
     * scheduler.
     */
    override fun deleteCustomerPhoto(): Completable {
        return repository.deleteCustomerPhoto()
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
    }
}
