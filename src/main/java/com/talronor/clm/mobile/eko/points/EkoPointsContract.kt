/*
 * Defines the result and view-state types for three points screens: one holding a phone number and
 * a points amount, one holding charity organizations and expiration forecasts, and a read-only
 * balance summary. Every view state implements BaseViewModel.ApplicationViewState, so each carries
 * network, sync and loading fields, with loading defaulting to LOADED.
 */
package com.talronor.clm.mobile.eko.points

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.realm.Dictionary
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.talronor.clm.mobileapp.points.operations.data.model.PointsOperationPackagesDataContract
import java.util.Date

interface EkoPointsContract {

    companion object {
        /**
         * This is a plain val rather than const, so Kotlin reads it through the companion's
         * getter.
         */
        val MAIN_POINTS_TYPE = "Smile"
    }

    /**
     * Carries the points amount as a Long inside a SuccessResult subtype.
     */
    class EkoTransferPointSuccessResult(val points: Long) : SuccessResult()

    /**
     * The var fields can be changed in place, while balance and phonePattern are set only at
     * construction; points and phoneNumber start as null.
     */
    data class EkoTransferPointsViewState(
        var pointsOperationPackages: List<PointsOperationPackagesDataContract.PointsOperationPackages> = mutableListOf(),
        var showProgress: Boolean = false,
        val balance: BalanceWrapper? = null,
        var phoneNumber: String? = null,
        var points: Long? = null,
        val phonePattern: String? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED
    ) : BaseViewModel.ApplicationViewState

    /**
     * isValidPointsToTransfer defaults to true, so a fresh state counts as valid until a new state
     * sets it to false. copy() keeps the same pointsExpirationForecastMainResult list, so changing
     * that list affects both states.
     */
    data class EkoCharityDonationViewState(
        var pointsOperationPackages: List<PointsOperationPackagesDataContract.PointsOperationPackages> = mutableListOf(),
        var showProgress: Boolean = false,
        val balance: BalanceWrapper? = null,
        val expirationForecast: List<PointsOperationPackagesDataContract.PointsExpirationForecast> = emptyList(),
        val charityOrganizations: List<Dictionary> = emptyList(),
        var pointsExpirationForecastMainResult: MutableList<PointsOperationsContract.PointsOperationsBalance> = mutableListOf(),
        val isValidPointsToTransfer: Boolean = true,
        var selectedCharityOrganization: Pair<String, String> = Pair("", ""),
        var points: Long? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED
    ) : BaseViewModel.ApplicationViewState

    /**
     * All fields are val, so a new state comes only from the constructor or copy().
     */
    data class EkoPointsViewState(
        val balance: BalanceWrapper? = null,
        val expirationForecast: List<Pair<Long, Date>> = emptyList(),
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED
    ) : BaseViewModel.ApplicationViewState
}
