/*
 * Implements the receipt use case over the receipt API, the token repository and local storage.
 * Uploading and refreshing get the token, call the server on the IO scheduler and write the result
 * to storage. Their errors then pass through the error handler, and delivery moves to the
 * foreground. Reading comes straight from storage's observable list, with no network call, so an
 * open list follows each later write.
 */
package com.talronor.clm.mobileapp.ocr.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.ocr.OcrContract
import com.talronor.clm.mobileapp.ocr.data.OcrApi
import com.talronor.clm.mobileapp.ocr.data.model.Receipt
import com.talronor.clm.mobileapp.points.fetchAndReplace
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Receipts over the server with the member's token, kept in local storage; results on the main thread. */
class OcrUseCase(
    private val localRepository: Architecture.LocalRepository,
    private val api: OcrApi,
    private val tokenRepository: Architecture.TokenRepository,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : OcrContract.OcrUseCase {

    /**
     * The uploaded receipt moves to the main thread before the asynchronous transaction starts.
     * The Completable finishes only in the transaction's success callback, so a caller sees
     * completion once the receipt is stored, and sees a storage failure as an error.
     */
    override fun uploadReceipt(image: okhttp3.MultipartBody.Part): Completable =
        tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { api.uploadReceipt(it.token, image) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { receipt ->
                Completable.create { emitter ->
                    localRepository.executeTransactionAsync({ localRepository.saveInExecute(it, receipt) }, { emitter.onComplete() }, { emitter.onError(it) })
                }
            }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * The shared fetchAndReplace helper gets the token source, the list call and the stored class.
     * The lambda writes the fetched list inside its transaction.
     */
    override fun updateReceipts(): Completable =
        localRepository.fetchAndReplace(tokenRepository, api::getReceipts, Receipt::class.java) { realm, receipts -> saveInExecute(realm, receipts) }
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * Only stored receipts are read here, so callers run updateReceipts first to get the server's
     * list.
     */
    override fun getReceipts(predicate: Predicate?): Observable<List<Receipt>> =
        localRepository.getObservableList(Receipt::class.java, predicate)
}
