package com.talronor.clm.mobileapp.points.operations

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.points.operations.data.model.PointsOperationPackagesDataContract
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable

/**
 * What the member does with points: the expiry forecast, and the routes to the transfer and
 * donation screens.
 */
interface PointsOperationsContract {

    /** Where the points screen sends the member; the programs' routers show the screen of each. */
    sealed class PointsOperationsRoute : Serializable {
        object TransferPointsRoute : PointsOperationsRoute()

        object DonatePointsRoute : PointsOperationsRoute()
    }

    /** The balance a points operation works on; its fields come with the transfer and donation. */
    class PointsOperationsBalance

    interface PointsOperationsUseCase : Architecture.UseCase {
        /**
         * Fetches the expiry forecast when the stored one is stale (DataSynchronizationManager, under
         * PointsExpirationForecast); completes once it is stored.
         */
        fun updatePointsExpirationForecast(): Completable

        /** The stored forecast entries the predicate selects; emits again after each write. */
        fun getPointsExpirationForecast(predicate: Predicate): Observable<List<PointsOperationPackagesDataContract.PointsExpirationForecast>>

        /** Moves the points to the member whose identifier (mobile) is targetIdentifierNo; gives the points moved. */
        fun transferPoints(targetIdentifierNo: String, points: Long): Single<Long>

        /** Gives the points to the charity organisation (code of the CHARITY_ORGANIZATIONS dictionary); gives the points given. */
        fun donatePoints(charityCode: String, points: Long): Single<Long>
    }

    interface PointsOperationsRepository : Architecture.Repository {
        /** Fetches the logged-in member's expiry forecast and stores it in place of the stored one. */
        fun fetchPointsExpirationForecast(): Completable

        fun getPointsExpirationForecast(predicate: Predicate): Observable<List<PointsOperationPackagesDataContract.PointsExpirationForecast>>

        fun transferPoints(targetIdentifierNo: String, points: Long): Single<Long>

        fun donatePoints(charityCode: String, points: Long): Single<Long>
    }
}
