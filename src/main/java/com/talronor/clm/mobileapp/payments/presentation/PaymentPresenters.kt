/*
 * Drives the two payment screens from one view model. PaymentViewModel loads the member's methods,
 * keeps the chosen one and sends the payment, then posts the provider's answer as a
 * PaymentAnsweredResult. PaymentPresenter turns taps into view-model calls. On that result it asks
 * its subclass's next for the route to open, and a null route opens nothing.
 * ChoosePaymentMethodPresenter and CreatePaymentPresenter differ only in how they map the
 * payment's status to a route.
 */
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
import com.talronor.clm.mobileapp.payments.PaymentContract.PaymentStatus
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.basket.BasketContract.BasketRoute
import io.reactivex.rxkotlin.addTo
import java.io.Serializable

/** Posted once the provider answered the payment. */
class PaymentAnsweredResult(val payment: PaymentContract.Payment) : SuccessResult()

/**
 * The member's payment methods and the payment of one transaction: args is the chooser's
 * ChoosePaymentData or the order's PaymentConfirmationArgs.
 */
class PaymentViewModel(app: Application, val args: Serializable) : BaseViewModel<PaymentContract.PaymentMethodsViewState>(app) {
    private val repository: PaymentContract.PaymentRepository = injector(app).instance()
    /**
     * Arguments of any other type fail the cast on construction. The order's arguments become
     * ChoosePaymentData that leads back to the basket.
     */
    val payment: PaymentContract.ChoosePaymentData = args as? PaymentContract.ChoosePaymentData
        ?: (args as BasketContract.PaymentConfirmationArgs).let {
            PaymentContract.ChoosePaymentData(it.transactionId, it.paymentId, it.amount, it.isPaymentMustCreate, PaymentContract.PaymentNextScreen.BASKET)
        }

    override fun getDefaultViewState() = PaymentContract.PaymentMethodsViewState()

    init {
        repository.getPaymentMethods().subscribeWith(ViewModelSingleObserver(this) {
            // A method chosen before the list arrived is kept; otherwise the first one is
            // preselected, or none for an empty list.
            setState(state.copy(methods = it, chosen = state.chosen ?: it.firstOrNull()))
        }).addTo(disposables)
    }

    /**
     * Choosing a method again clears the declined message.
     */
    fun choose(method: PaymentContract.PaymentMethod) = setState(state.copy(chosen = method, declined = false))

    /** Pays with the chosen method; nothing without one. */
    fun pay() {
        // Nothing is sent while no method is chosen.
        val method = state.chosen ?: return
        repository.pay(payment.transactionId, payment.paymentId, payment.amount, method.id).subscribeWith(ViewModelSingleObserver(this) {
            // The state is set before the event is posted, so a declined payment shows its message
            // whatever route follows.
            setState(state.copy(declined = it.status == PaymentStatus.DECLINED))
            postEvent(PaymentAnsweredResult(it))
        }).addTo(disposables)
    }
}

/** Shared by both payment screens: a tap chooses a method, the button pays; where it goes is the screen's. */
abstract class PaymentPresenter(
    protected val view: PaymentContract.PaymentMethodsView,
    protected val router: Architecture.Router,
    viewModel: PaymentViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<PaymentContract.PaymentMethodsViewState, PaymentViewModel>(viewModel, uiEventHandler),
    PaymentContract.PaymentMethodsPresenter {

    override fun onViewStateChanged(state: PaymentContract.PaymentMethodsViewState) = view.render(state)

    override fun onMethodClicked(method: PaymentContract.PaymentMethod) = viewModel.choose(method)

    override fun onPayClicked() = viewModel.pay()

    /**
     * With no method chosen, the route carries the empty string as provider.
     */
    override fun onAddMethodClicked() =
        router.nextScreen(PaymentContract.PaymentRoute.PaymentMethodRoute(viewModel.state.chosen?.provider ?: ""))

    override fun onChangeMethodClicked() = router.nextScreen(BasketRoute.BasketChangePaymentRoute)

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // Other success events fall to BasePresenter's handling.
        if (successResult is PaymentAnsweredResult) next(successResult.payment)?.let { router.nextScreen(it) }
        else super.handleSuccessEvent(successResult)
    }

    protected abstract fun next(payment: PaymentContract.Payment): Serializable?
}

/** The chooser: a waiting payment shows the processing dialog; a declined one stays here with its message; a paid one goes back. */
class ChoosePaymentMethodPresenter(view: PaymentContract.PaymentMethodsView, router: Architecture.Router, viewModel: PaymentViewModel,
                                   uiEventHandler: Architecture.UiEventHandler) : PaymentPresenter(view, router, viewModel, uiEventHandler) {
    override fun next(payment: PaymentContract.Payment): Serializable? = when (payment.status) {
        PaymentStatus.WAITING -> PaymentContract.PaymentRoute.WaitingProgressRoute(viewModel.payment)
        PaymentStatus.DECLINED -> null
        // A paid payment goes back through router.previousScreen and returns null, so
        // handleSuccessEvent opens nothing more.
        PaymentStatus.PAID -> null.also { router.previousScreen() }
    }
}

/** The order's payment: paid → confirmation, declined → the declined dialog, waiting → the provider's page or the processing dialog. */
class CreatePaymentPresenter(view: PaymentContract.PaymentMethodsView, router: Architecture.Router, viewModel: PaymentViewModel,
                             uiEventHandler: Architecture.UiEventHandler) : PaymentPresenter(view, router, viewModel, uiEventHandler) {
    override fun next(payment: PaymentContract.Payment): Serializable {
        // Works only with the order's arguments; with ChoosePaymentData this cast fails. The
        // payment id the provider returned replaces the one given, so later screens use it.
        val args = (viewModel.args as BasketContract.PaymentConfirmationArgs).copy(paymentId = payment.paymentId)
        // The checks run in order. A PAID payment goes to confirmation even if it has a
        // redirectUrl. A WAITING payment with a redirectUrl opens the provider's page, and one
        // without it opens the processing route.
        return when {
            payment.status == PaymentStatus.PAID -> BasketRoute.BasketConfirmationRoute(args)
            payment.status == PaymentStatus.DECLINED -> BasketRoute.PaymentDeclinedRoute(args)
            payment.redirectUrl != null -> BasketRoute.PaymentRedirectUrlRoute(payment.redirectUrl)
            else -> BasketRoute.PaymentProcessingRoute(args)
        }
    }
}
