/*
 * Declares the types shared by the basket screens, view models, use case and repository:
 * navigation routes, Serializable argument classes, view states and the interfaces each layer
 * implements. A screen's click streams reach its presenter, which calls its view model. The view
 * model calls BasketUseCase, which forwards to BasketRepository, and new view states flow back to
 * render. PaymentConfirmationArgs is built from a placed order and carried by the payment and
 * confirmation routes, so its fields must stay Serializable.
 */
package com.talronor.clm.mobileapp.redemption.basket

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.redemption.basket.data.Basket
import com.talronor.clm.mobileapp.redemption.basket.data.BasketItem
import com.talronor.clm.mobileapp.redemption.basket.data.BasketOrder
import com.talronor.clm.mobileapp.redemption.basket.data.BasketPointBalance
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable

/**
 * The member's basket of rewards, kept on the server: items (a reward and its price plan, with a
 * quantity), the total the server computes, and the order that pays it.
 */
interface BasketContract {

    companion object {
        /**
         * Kodein tags for the Completables that refresh balances and the customer.
         * BasketSummaryViewModel resolves both by these exact strings when it is built, so a
         * program using that view model must bind a Completable under each.
         */
        const val UPDATE_BALANCES_FORCED = "UPDATE_BALANCES_FORCED"
        const val UPDATE_CUSTOMER_FORCED = "UPDATE_CUSTOMER_FORCED"
    }

    /** What an order placed: the transaction, what is left to pay and how. */
    data class PaymentConfirmationArgs(
        val paymentMethod: String?,
        val transactionId: Long,
        val amount: Long,
        val isPaymentMustCreate: Boolean,
        val paymentId: String,
        val isBasket: Boolean = true,
        val coupons: List<Long> = emptyList()
    ) : Serializable

    /**
     * Serializable because BasketChangeAddressRoute, itself Serializable, holds it; any field
     * added here must be Serializable too.
     */
    class BasketChangeAddress(val isDelivery: Boolean, val addressId: Long) : Serializable

    /**
     * Each route handed to Router.nextScreen in the basket flow. Because the base is Serializable,
     * every subclass field must be as well, which is why arguments travel as
     * PaymentConfirmationArgs, BasketChangeAddress or plain values. Objects carry no data.
     */
    sealed class BasketRoute : Serializable {
        /**
         * oldCode is nullable, so a basket without a promo code can still open this route.
         */
        class BasketPromoCodeRoute(val oldCode: String?) : BasketRoute()
        /**
         * BasketSummaryPresenter opens this with null rather than the basket's current comment.
         */
        class BasketCommentRoute(val oldComment: String?) : BasketRoute()
        object BasketSummaryRoute : BasketRoute()
        class BasketChangeAddressRoute(val basketChangeAddress: BasketChangeAddress) : BasketRoute()
        object BasketHomeRoute : BasketRoute()
        object BasketRewardsRoute : BasketRoute()
        class BasketRewardDetailsRoute(val rewardDetailsArgs: RewardContract.RewardDetailsArgs) : BasketRoute()
        object BasketChangePaymentRoute : BasketRoute()
        /**
         * BasketSummaryPresenter picks this when the placed order's isPaymentMustCreate is true,
         * and BasketConfirmationRoute otherwise; both carry the same args.
         */
        class PaymentConfirmationRoute(val confirmationArgs: PaymentConfirmationArgs) : BasketRoute()
        class PaymentProcessingRoute(val confirmationArgs: PaymentConfirmationArgs) : BasketRoute()
        class PaymentDeclinedRoute(val confirmationArgs: PaymentConfirmationArgs) : BasketRoute()
        object PaymentUseSdkRoute : BasketRoute()
        class PaymentRedirectUrlRoute(val url: String) : BasketRoute()
        class BasketConfirmationRoute(val confirmationArgs: PaymentConfirmationArgs) : BasketRoute()
        class BasketLotteryRegisterRoute(val confirmationArgs: PaymentConfirmationArgs) : BasketRoute()
        object LotteriesRoute : BasketRoute()
        class BasketCouponRoute(val couponId: Long) : BasketRoute()
        object BasketCoupons : BasketRoute()
        object TransactionPaymentDetailsRoute : BasketRoute()
    }

    /** The basket's total as the server computed it; errorMessage: why it cannot be ordered. */
    data class BasketTransactionForScreen(
        val moneyPrice: Double,
        val pointBalancesPrice: List<BasketPointBalance>,
        val errorMessage: String? = null
    )

    /**
     * The default is LOADING, and BasketCheckoutViewModel.changeQuantity sets it again; only a
     * basket emission sets LOADED.
     */
    enum class BasketCheckoutDataState { LOADING, LOADED }

    /**
     * Defaults describe a screen before any data: no items, no total, and LOADING dataState while
     * loadingState is LOADED. BasketCheckoutViewModel sets isGuest from the token repository.
     */
    data class BasketCheckoutViewState(
        val basketItems: List<BasketItem> = emptyList(),
        val isGuest: Boolean = false,
        val basketTransaction: BasketTransactionForScreen? = null,
        val defaultCurrencySymbol: String? = null,
        val dataState: BasketCheckoutDataState = BasketCheckoutDataState.LOADING,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        override val stateSync: String? = null,
        override val stateNetwork: String? = null
    ) : BaseViewModel.ApplicationViewState

    /**
     * Like the checkout state but without the guest flag or data state; BasketSummaryViewModel
     * fills items and total from the basket and the currency symbol from a separate stream.
     */
    data class BasketSummaryViewState(
        val basketItems: List<BasketItem> = emptyList(),
        val basketTransaction: BasketTransactionForScreen? = null,
        val defaultCurrencySymbol: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        override val stateSync: String? = null,
        override val stateNetwork: String? = null
    ) : BaseViewModel.ApplicationViewState

    /**
     * checkoutClicks emits Any, so only the fact of a click matters, not its value.
     */
    interface BasketCheckoutView : Architecture.Screen<BasketCheckoutPresenter> {
        fun render(state: BasketCheckoutViewState)
        fun checkoutClicks(): Observable<Any>
        fun showEmptyBasketMessage()
    }

    interface BasketCheckoutPresenter : Architecture.Presenter {
        fun onRewardsTitleClicked()
        fun onDeleteClicked(item: BasketItem)
        fun onQuantityChanged(item: BasketItem, quantity: Int)
    }

    interface BasketCheckoutViewModel : Architecture.ViewModel<BasketCheckoutViewState> {
        /**
         * Both send item.id, the line's id, not the reward code. The updated basket reaches the
         * view state through the getBasket stream, not through these calls.
         */
        fun changeQuantity(item: BasketItem, quantity: Int)
        fun delete(item: BasketItem)
    }

    /**
     * inject has an empty default body here, so an implementation that needs its presenter set
     * must override it.
     */
    interface BasketSummaryView : Architecture.Screen<BasketSummaryPresenter>, BaseView {
        override fun inject(fragment: BaseFragment) {}
        fun render(state: BasketSummaryViewState)
        /**
         * BasketSummaryPresenter subscribes orderClicks, commentClicks and paymentChangeClicks in
         * its constructor, so those streams must be callable by the time the presenter is built.
         */
        fun orderClicks(): Observable<Any>
        fun commentClicks(): Observable<Any>
        fun addressChangeClicks(): Observable<Any>
        fun invoiceAddressClicks(): Observable<Any>
        fun paymentChangeClicks(): Observable<Any>
    }

    interface BasketSummaryPresenter : Architecture.Presenter

    interface BasketSummaryViewModel : Architecture.ViewModel<BasketSummaryViewState> {
        /**
         * Returns nothing; the outcome arrives as an OrderPlacedResult event posted by the view
         * model.
         */
        fun order()
    }

    /**
     * Changes return a Completable with no basket; callers see the new basket through getBasket,
     * which streams the repository's cached basket.
     */
    interface BasketUseCase : Architecture.UseCase {
        fun addToBasket(reward: Reward, pricePlanCode: String): Completable
        /**
         * Sum of line quantities, not the number of lines: lines of 3 and 1 give 4. A guest always
         * gets 0.
         */
        fun observeBasketItemsCount(): Observable<Int>
        /** The basket as the server last gave it; fetches it first. */
        fun getBasket(): Observable<Basket>
        /**
         * Refreshes the cached basket from the server; getBasket calls this first and drops its
         * error.
         */
        fun updateBasket(): Completable
        /**
         * quantity goes to the server as is, in a PUT body of the form {quantity}.
         */
        fun changeQuantity(itemId: String, quantity: Int): Completable
        fun deleteItem(itemId: String): Completable
        fun setPromoCode(code: String): Completable
        fun setComment(comment: String): Completable
        /** Orders the basket: the server takes the points, issues the coupons and empties it. */
        fun order(): Single<BasketOrder>
    }

    /**
     * Talks to BasketApi and caches the last basket the server answered; the basket and order
     * calls come back on the main thread.
     */
    interface BasketRepository : Architecture.Repository {
        fun observeBasket(): Observable<Basket>
        /**
         * Reads the cache synchronously and sums quantities; gives 0 before the first successful
         * fetch.
         */
        fun itemsCount(): Int
        fun fetchBasket(): Completable
        fun addItem(rewardCode: String, pricePlanCode: String, quantity: Int): Completable
        fun changeQuantity(itemId: String, quantity: Int): Completable
        fun deleteItem(itemId: String): Completable
        fun setPromoCode(code: String): Completable
        fun setComment(comment: String): Completable
        /**
         * Unlike the other calls this answers the placed order, and BasketRepository then replaces
         * its cache with an empty Basket.
         */
        fun order(): Single<BasketOrder>
    }

    /** Contract names the shared screens of a basket step use. */
    interface View : Architecture.CustomView
    interface Presenter : Architecture.Presenter
    interface Logger { fun log(message: String) }
}
