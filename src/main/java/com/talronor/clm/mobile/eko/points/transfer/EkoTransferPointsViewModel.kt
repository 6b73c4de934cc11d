package com.talronor.clm.mobile.eko.points.transfer

import android.app.Application
import com.talronor.clm.mobile.eko.points.EkoPointsContract
import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoTransferPointsViewState
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.plusAssign

/**
 * The points transfer (both programs): the balance, the phone pattern (PHONE_PATTERN), the number and
 * amount entered; transferPoints() sends them and posts EkoTransferPointSuccessResult, after which
 * the balances are fetched again.
 */
class EkoTransferPointsViewModel(app: Application) : BaseViewModel<EkoTransferPointsViewState>(app) {

    private val pointsUseCase: PointsOperationsContract.PointsOperationsUseCase = app.injector().instance()

    override fun getDefaultViewState() = EkoTransferPointsViewState()

    init {
        disposables += app.injector().instance<BalanceContract.UseCase>().run { updateBalances().andThen(getBalanceWrapper()) }
            .subscribeWith(ViewModelObserver(this) { setState(state.copy(balance = it.value)) })
        disposables += app.injector().instance<ParametersContract.ParametersUseCase>().getParameter(Parameter.PHONE_PATTERN)
            .subscribeWith(ViewModelObserver(this) { setState(state.copy(phonePattern = it.value?.value)) })
    }

    fun setPhoneNumber(phoneNumber: String?) {
        state.phoneNumber = phoneNumber
    }

    fun setPoints(points: Long?) {
        state.points = points
    }

    fun transferPoints() = sendPointsOperation(this, state.points) {
        pointsUseCase.transferPoints(state.phoneNumber.orEmpty(), it)
    }
}

/**
 * Sends a points operation with the progress shown: posts EkoTransferPointSuccessResult with the
 * points moved and fetches the balances again (BalanceUpdateProvider), or posts the error.
 */
internal fun <S : BaseViewModel.ApplicationViewState> sendPointsOperation(
    viewModel: BaseViewModel<S>,
    points: Long?,
    operation: (Long) -> io.reactivex.Single<Long>
) {
    val showProgress = { show: Boolean ->
        when (val state = viewModel.state) {
            is EkoTransferPointsViewState -> state.showProgress = show
            is EkoPointsContract.EkoCharityDonationViewState -> state.showProgress = show
        }
        viewModel.setState(viewModel.state)
    }
    showProgress(true)
    viewModel.disposables += operation(points ?: 0)
        .flatMap { moved ->
            viewModel.getApplication<Application>().injector().instance<io.reactivex.Completable>(BALANCE_UPDATE_TAG)
                .onErrorComplete().toSingleDefault(moved)
        }
        .subscribe({
            showProgress(false)
            viewModel.postEvent(EkoPointsContract.EkoTransferPointSuccessResult(it))
        }, {
            showProgress(false)
            viewModel.postEvent(com.talronor.clm.mobileapp.core.presentation.ErrorResult(it))
        })
}

/** The tag of the Completable that fetches the balances again (BalanceUpdateProvider). */
const val BALANCE_UPDATE_TAG = "COMPLETABLE_BALANCE_UPDATE"
