/*
 * Defines the contracts between the root screen's presenter and view model, the state the view
 * model publishes, and the result and error types it reports. The presenter triggers data loading
 * and the virtual card. The view model loads data and generates, disposes and reseeds a TOTP code.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.fulfillment.data.model.Identifier
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.TierDataContract

interface EkoArchitecture {

    interface EkoRootPresenter : Architecture.RootPresenter {
        fun loadData()
        fun showVirtualCard()
    }

    interface EkoRootViewModel : Architecture.ViewModel<EkoRootState> {
        fun loadData()
        fun generateTotpCode()
        fun disposeTotpCode()
        fun updateTotpSeed()
    }

    /**
     * The network status, sync status and message counter satisfy the base state interfaces.
     * isLogged is a var, so it can be changed on an existing state object, unlike the other
     * fields.
     */
    data class EkoRootState(
        override val stateNetwork: String?,
        override val stateSync: String?,
        override val newMessageCounter: Int = 0,
        val customer: CustomerDetails? = null,
        val tier: TierDataContract.Tier? = null,
        val identifiers: List<Identifier> = emptyList(),
        val satisfactionSurveyStartDescription: String? = null,
        var isLogged: Boolean = false
    ): BaseViewModel.ApplicationViewState, BaseViewModel.ChatViewState

    class TierChangedSuccessResult(val tierCode: String?) : SuccessResult()
    class GenerateTotpSuccessResult(val totpModel: TotpContract.TotpModel) : SuccessResult()
    class RefreshQRCodeSuccessResult : SuccessResult()
    class RefreshTokenExpiredException : Exception()
}
