/*
 * Holds the donation form's state. Init loads the balances, refreshing them before reading, and
 * the organisation dictionary. The setters record the chosen organisation and the amount, and
 * donatePoints hands the amount to the shared sendPointsOperation. The chosen organisation is
 * written onto the current state object without calling setState.
 */
package com.talronor.clm.mobile.eko.points.donation

import android.app.Application
import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoCharityDonationViewState
import com.talronor.clm.mobile.eko.points.transfer.sendPointsOperation
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.realm.Dictionary
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.plusAssign

/**
 * The charity donation (srb): the balance, the organisations (dictionary CHARITY_ORGANIZATIONS), the
 * organisation chosen and the amount, valid while it does not exceed the balance; donatePoints()
 * sends them and posts EkoTransferPointSuccessResult, after which the balances are fetched again.
 */
class EkoCharityDonationViewModel(app: Application) : BaseViewModel<EkoCharityDonationViewState>(app) {

    private val pointsUseCase: PointsOperationsContract.PointsOperationsUseCase = app.injector().instance()

    override fun getDefaultViewState() = EkoCharityDonationViewState()

    init {
        // With andThen, getBalanceWrapper is subscribed only after updateBalances completes; a
        // failed refresh skips the read and goes to the observer's error path.
        disposables += app.injector().instance<BalanceContract.UseCase>().run { updateBalances().andThen(getBalanceWrapper()) }
            .subscribeWith(ViewModelObserver(this) { setState(state.copy(balance = it.value)) })
        disposables += app.injector().instance<ParametersContract.ParametersUseCase>().getDictionary(CHARITY_ORGANIZATIONS)
            .subscribeWith(ViewModelObserver(this) { setState(state.copy(charityOrganizations = it.filterIsInstance<Dictionary>())) })
    }

    fun setCharityOrganization(code: String, name: String) {
        state.selectedCharityOrganization = code to name
    }

    fun setPoints(points: Long?) {
        val balance = state.balance?.totalPointBalance
        // The amount is valid when either value is unknown or when points ≤ balance. For example,
        // 500 against 300 is invalid, 300 against 300 is valid, and null points is valid.
        setState(state.copy(points = points, isValidPointsToTransfer = points == null || balance == null || points <= balance))
    }

    fun donatePoints() = sendPointsOperation(this, state.points) {
        // Sends the organisation code, the first half of the pair, with the amount passed in by
        // sendPointsOperation, where null points become 0.
        pointsUseCase.donatePoints(state.selectedCharityOrganization.first, it)
    }

    companion object {
        const val CHARITY_ORGANIZATIONS = "CHARITY_ORGANIZATIONS"
    }
}
