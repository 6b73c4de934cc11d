package com.talronor.clm.mobileapp.payments.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.payments.PaymentContract
import io.reactivex.rxkotlin.addTo

/** Posted once the provider answered where the member enters the new method. */
class PaymentMethodPageResult(val url: String) : SuccessResult()

/** The kinds of payment method the member can add at the provider (provider: its tag; empty: every provider). */
class AddPaymentMethodListViewModel(app: Application, provider: String) : BaseViewModel<PaymentContract.AddPaymentMethodViewState>(app) {
    private val repository: PaymentContract.PaymentRepository = injector(app).instance()

    override fun getDefaultViewState() = PaymentContract.AddPaymentMethodViewState()

    init {
        repository.getPaymentMethodTypes(provider).subscribeWith(ViewModelSingleObserver(this) {
            setState(state.copy(types = it))
        }).addTo(disposables)
    }

    /** Starts adding a method of that kind at the provider. */
    fun add(type: PaymentContract.PaymentMethodType) {
        repository.addPaymentMethod(type.type).subscribeWith(ViewModelSingleObserver(this) {
            postEvent(PaymentMethodPageResult(it.redirectUrl))
        }).addTo(disposables)
    }
}

/** A tapped kind opens the provider's page for it; the step ends there, outside the navigator. */
class AddPaymentMethodListPresenter(private val view: PaymentContract.AddPaymentMethodView, viewModel: AddPaymentMethodListViewModel,
                                    uiEventHandler: Architecture.UiEventHandler) :
    BasePresenter<PaymentContract.AddPaymentMethodViewState, AddPaymentMethodListViewModel>(viewModel, uiEventHandler),
    PaymentContract.AddPaymentMethodPresenter {

    override fun onViewStateChanged(state: PaymentContract.AddPaymentMethodViewState) = view.render(state)

    override fun onTypeClicked(type: PaymentContract.PaymentMethodType) = viewModel.add(type)

    override fun handleSuccessEvent(successResult: SuccessResult) {
        if (successResult is PaymentMethodPageResult) view.openPage(successResult.url)
        else super.handleSuccessEvent(successResult)
    }
}
