/*
 * Keeps the expiry forecast in local storage and runs the transfer and donation calls. The
 * forecast goes through fetchAndReplace, which deletes every stored PointsExpirationForecast and
 * saves the fetched list in one transaction. Reads come from storage, not from the server.
 * Transfers and donations are not stored: each fetches the token, posts, and gives back the points
 * from the answer.
 */
package com.talronor.clm.mobileapp.points.operations.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.points.fetchAndReplace
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.talronor.clm.mobileapp.points.operations.data.model.PointsOperationPackagesDataContract
import com.talronor.clm.mobileapp.points.operations.data.model.PointsOperationPackagesDataContract.PointsExpirationForecast
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The member's points expiry forecast: fetched from the server (GET me/points-expiration-forecast),
 * kept in local storage, one PointsExpirationForecast for each expiring amount.
 */
class PointsOperationsRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: PointsOperationsApi,
    private val tokenRepository: Architecture.TokenRepository
) : PointsOperationsContract.PointsOperationsRepository {

    /**
     * Only PointsExpirationForecast is cleared, so an empty answer leaves no forecast stored.
     */
    override fun fetchPointsExpirationForecast(): Completable =
        localRepository.fetchAndReplace(tokenRepository, api::getPointsExpirationForecast, PointsExpirationForecast::class.java) { realm, forecast ->
            saveInExecute(realm, forecast)
        }

    /**
     * Filtered by the predicate in storage; emits again after each write.
     */
    override fun getPointsExpirationForecast(predicate: Predicate): Observable<List<PointsExpirationForecast>> =
        localRepository.getObservableList(PointsExpirationForecast::class.java, predicate)

    /**
     * Unlike fetchPointsExpirationForecast, no observeOn is applied here, so the caller chooses
     * the threads.
     */
    override fun transferPoints(targetIdentifierNo: String, points: Long): Single<Long> =
        tokenRepository.getToken().flatMap { api.transferPoints(it.token, PointsOperationPackagesDataContract.TransferPoints(targetIdentifierNo, points)) }
            .map { it.points }

    /**
     * Works like transferPoints, with a DonatePoints body.
     */
    override fun donatePoints(charityCode: String, points: Long): Single<Long> =
        tokenRepository.getToken().flatMap { api.donatePoints(it.token, PointsOperationPackagesDataContract.DonatePoints(charityCode, points)) }
            .map { it.points }
}
