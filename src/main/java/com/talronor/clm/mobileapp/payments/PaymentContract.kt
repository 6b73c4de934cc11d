package com.talronor.clm.mobileapp.payments

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import io.reactivex.Single
import java.io.Serializable

/**
 * Paying the money part of an order (or of an unpaid transaction) with one of the member's payment
 * methods. The provider answers a payment WAITING (the member still has to pay), DECLINED or PAID.
 */
interface PaymentContract {

    /** Where the chooser was opened from. */
    enum class PaymentNextScreen { BASKET, TRANSACTION }

    /** The payment the chooser pays: transaction, the provider's payment id, amount (in cents). */
    data class ChoosePaymentData(
        val transactionId: Long,
        val paymentId: String,
        val amount: Long,
        val isPaymentMustCreate: Boolean,
        val nextScreen: PaymentNextScreen
    ) : Serializable

    sealed class PaymentRoute : Serializable {
        class CardRoute(val id: String) : PaymentRoute()
        class PaymentMethodRoute(val tagProvider: String) : PaymentRoute()
        class WaitingProgressRoute(val paymentArgs: ChoosePaymentData) : PaymentRoute()
        object PaymentMethodsRoute : PaymentRoute()
    }

    enum class PaymentStatus { WAITING, DECLINED, PAID }

    /** One of the member's stored payment methods (GET me/payment-methods). */
    class PaymentMethod(val id: String = "", val name: String = "", val provider: String = "")

    /** A payment as the provider answered it (POST me/payments); redirectUrl: where the member pays. */
    class Payment(val paymentId: String = "", val status: PaymentStatus = PaymentStatus.WAITING, val redirectUrl: String? = null)

    /** A kind of payment method the member can add at a provider (GET me/payment-method-types). */
    class PaymentMethodType(val type: String = "", val name: String = "", val provider: String = "")

    /** Adding a method started at the provider (POST me/payment-methods): redirectUrl, its page where the member enters it. */
    class PaymentMethodRegistration(val redirectUrl: String = "")

    interface PaymentRepository : Architecture.Repository {
        fun getPaymentMethods(): Single<List<PaymentMethod>>
        fun pay(transactionId: Long, paymentId: String, amount: Long, methodId: String): Single<Payment>
        /** The kinds the provider offers; every provider's when provider is empty. */
        fun getPaymentMethodTypes(provider: String): Single<List<PaymentMethodType>>
        fun addPaymentMethod(type: String): Single<PaymentMethodRegistration>
    }

    /** The methods to choose from and the chosen one (first until another is picked). */
    data class PaymentMethodsViewState(
        val methods: List<PaymentMethod> = emptyList(),
        val chosen: PaymentMethod? = null,
        val declined: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface PaymentMethodsView : Architecture.Screen<PaymentMethodsPresenter> {
        fun render(state: PaymentMethodsViewState)
    }

    interface PaymentMethodsPresenter : Architecture.Presenter {
        fun onMethodClicked(method: PaymentMethod)
        fun onPayClicked()
        fun onAddMethodClicked()
        fun onChangeMethodClicked()
    }

    data class AddPaymentMethodViewState(
        val types: List<PaymentMethodType> = emptyList(),
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface AddPaymentMethodView : Architecture.Screen<AddPaymentMethodPresenter> {
        fun render(state: AddPaymentMethodViewState)
        /** Opens the provider's page outside the program. */
        fun openPage(url: String)
    }

    interface AddPaymentMethodPresenter : Architecture.Presenter {
        fun onTypeClicked(type: PaymentMethodType)
    }
}
