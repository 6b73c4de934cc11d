/*
 * Two basket view models subscribe to the use case's basket stream when constructed and map each
 * basket into their view state. Quantity changes, deletes and orders go through the use case, and
 * their effect reaches the screen through that same stream, since the repository replaces its
 * cached basket on each answer. Both also read the default currency symbol. OrderPlacedResult
 * carries what an order placed to the presenter.
 */
package com.talronor.clm.mobileapp.redemption.basket.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.basket.data.Basket
import com.talronor.clm.mobileapp.redemption.basket.data.BasketItem
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

/**
 * Null when the server sent no transaction, which leaves basketTransaction null in either view
 * state.
 */
private fun Basket.forScreen() = transaction?.let { BasketContract.BasketTransactionForScreen(it.moneyPrice, it.pointBalancesPrice, it.errorMessage) }

/** The basket's items and the total the server computed; quantities change and lines go here. */
class BasketCheckoutViewModel(app: Application) : BaseViewModel<BasketContract.BasketCheckoutViewState>(app),
    BasketContract.BasketCheckoutViewModel {
    private val useCase: BasketContract.BasketUseCase = injector(app).instance()

    /**
     * isGuest reflects the login state at the time the default state is built.
     */
    override fun getDefaultViewState() = BasketContract.BasketCheckoutViewState(
        isGuest = !injector(getApplication<Application>()).instance<Architecture.TokenRepository>().isLoggedIn())

    init {
        // Every emission sets LOADED, including the one that follows a quantity change, which is
        // what clears the LOADING that changeQuantity sets.
        useCase.getBasket().subscribeWith(ViewModelObserver(this) { basket ->
            setState(state.copy(basketItems = basket.items, basketTransaction = basket.forScreen(),
                dataState = BasketContract.BasketCheckoutDataState.LOADED))
        }).addTo(disposables)
        injector(app).instance<CurrencyContract.CurrencyUseCase>().getDefaultCurrencySymbol()
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(defaultCurrencySymbol = it)) }).addTo(disposables)
    }

    override fun changeQuantity(item: BasketItem, quantity: Int) {
        // Only a new basket emission sets this back to LOADED.
        setState(state.copy(dataState = BasketContract.BasketCheckoutDataState.LOADING))
        useCase.changeQuantity(item.id, quantity).subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
    }

    override fun delete(item: BasketItem) {
        // Unlike changeQuantity, this does not set LOADING; the line goes away when the repository
        // emits the basket the server answers.
        useCase.deleteItem(item.id).subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
    }
}

/** The basket about to be ordered; order() places it, fetches the customer (its main points) and the balances again and posts what the order placed. */
class BasketSummaryViewModel(app: Application) : BaseViewModel<BasketContract.BasketSummaryViewState>(app),
    BasketContract.BasketSummaryViewModel {
    private val useCase: BasketContract.BasketUseCase = injector(app).instance()
    /**
     * Resolved at construction by tag, so Kodein throws while building this view model if either
     * tag is unbound.
     */
    private val updateCustomer: Completable = injector(app).instance(BasketContract.UPDATE_CUSTOMER_FORCED)
    private val updateBalances: Completable = injector(app).instance(BasketContract.UPDATE_BALANCES_FORCED)

    override fun getDefaultViewState() = BasketContract.BasketSummaryViewState()

    init {
        useCase.getBasket().subscribeWith(ViewModelObserver(this) { basket ->
            setState(state.copy(basketItems = basket.items, basketTransaction = basket.forScreen()))
        }).addTo(disposables)
        injector(app).instance<CurrencyContract.CurrencyUseCase>().getDefaultCurrencySymbol()
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(defaultCurrencySymbol = it)) }).addTo(disposables)
    }

    override fun order() {
        // The refresh starts in doOnSuccess before the event is posted and is subscribed on its
        // own, outside disposables. Each step's error is dropped, and balances refresh only after
        // the customer refresh ends. A null paymentId becomes an empty string, and the payment
        // method is left null.
        useCase.order().doOnSuccess { updateCustomer.onErrorComplete().andThen(updateBalances.onErrorComplete()).subscribe() }.subscribeWith(ViewModelSingleObserver(this) { order ->
            postEvent(OrderPlacedResult(BasketContract.PaymentConfirmationArgs(null, order.transactionId, order.amount,
                order.isPaymentMustCreate, order.paymentId ?: "", true, order.coupons)))
        }).addTo(disposables)
    }
}

/** Posted once the order is placed. */
class OrderPlacedResult(val args: BasketContract.PaymentConfirmationArgs) : com.talronor.clm.mobileapp.core.presentation.SuccessResult()
