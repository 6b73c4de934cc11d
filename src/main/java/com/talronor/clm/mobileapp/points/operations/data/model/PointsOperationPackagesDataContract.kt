package com.talronor.clm.mobileapp.points.operations.data.model

import io.realm.RealmObject
import java.util.Date

/**
 * The data of the points operations (transfer, donation) and of the points expiry forecast.
 */
interface PointsOperationPackagesDataContract {

    /** A package of points a transfer or donation offers; its fields come with those operations. */
    class PointsOperationPackages

    /**
     * Points of one point type that expire at expirationDate, as the server forecasts them; kept in
     * local storage and queried by expirationDate.
     */
    open class PointsExpirationForecast(
        var mainBalance: Boolean = false,
        var pointType: String? = null,
        var expirationDate: Date? = null,
        var points: Long = 0
    ) : RealmObject()

    /** The body of POST me/points-transfer. */
    data class TransferPoints(val targetIdentifierNo: String, val points: Long)

    /** The body of POST me/points-donation. */
    data class DonatePoints(val charityCode: String, val points: Long)

    /** What a transfer or donation answers: the points moved. */
    data class PointsOperationResult(val points: Long = 0)
}
