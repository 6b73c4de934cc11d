/*
 * Wraps points repository calls in shared RxJava transformers: the expiration forecast refresh
 * becomes a Completable, forecast reads pass straight through, and transfers and donations return
 * Single<Long>. The refresh composes synchronizationManager.checkIfNeeded keyed by the
 * PointsExpirationForecast class, then the error handler, then changeToForeground. Transfers and
 * donations share one helper so both apply background start, error handling and the foreground
 * switch in that order. Reads get none of these transformers, so their threading and errors are
 * whatever the repository's Observable gives.
 */
package com.talronor.clm.mobileapp.points.operations.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.talronor.clm.mobileapp.points.operations.data.model.PointsOperationPackagesDataContract.PointsExpirationForecast
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Fetches the expiry forecast only when the stored one is stale (its fetch time is kept under
 * PointsExpirationForecast); errors of the server come as ApiError; results on the main thread.
 */
class PointsOperationsUseCase(
    private val repository: PointsOperationsContract.PointsOperationsRepository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : PointsOperationsContract.PointsOperationsUseCase {

    /**
     * Order matters: checkIfNeeded wraps the raw repository call, and the error handler and
     * foreground switch wrap whatever it lets through.
     */
    override fun updatePointsExpirationForecast(): Completable =
        repository.fetchPointsExpirationForecast()
            .compose(synchronizationManager.checkIfNeeded(PointsExpirationForecast::class.java))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * Returned as is, with no scheduler or error transformer, unlike the other three methods.
     */
    override fun getPointsExpirationForecast(predicate: Predicate): Observable<List<PointsExpirationForecast>> =
        repository.getPointsExpirationForecast(predicate)

    override fun transferPoints(targetIdentifierNo: String, points: Long): Single<Long> =
        send(repository.transferPoints(targetIdentifierNo, points))

    override fun donatePoints(charityCode: String, points: Long): Single<Long> =
        send(repository.donatePoints(charityCode, points))

    /**
     * Any new Single-returning point operation can go through here to keep the same three
     * transformers in the same order.
     */
    private fun send(operation: Single<Long>): Single<Long> =
        operation.compose(schedulerApplier.startOnBackgroundSingle())
            .compose(errorHandler.handleSingleError())
            .compose(schedulerApplier.changeToForegroundSingle())
}
