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
}
