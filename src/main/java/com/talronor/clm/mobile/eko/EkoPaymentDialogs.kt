package com.talronor.clm.mobile.eko

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogContract.DialogStatus
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogContract.StatusDialogViewState
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.payments.PaymentContract
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import java.io.Serializable

/**
 * The eko router's payment steps that are more than a screen, as the srb router has them: the waiting
 * payment's dialog (Close: home), the declined one's (Try again: the chooser for that payment; Close:
 * home) and the provider's page, opened in a Custom Tab outside the navigator.
 */
internal class EkoPaymentDialogs(private val kodein: Kodein, private val home: () -> Unit, private val chooser: (PaymentContract.ChoosePaymentData) -> Unit) {
    private val activity get() = kodein.instance<ActivityWrapper>().activity!!

    fun processing(args: Serializable) = StatusDialogViewState(activity.getString(R.string.labels_cma_payments_waiting_payment),
        description = activity.getString(R.string.labels_cma_payments_waiting_payment_description), drawable = R.drawable.processing_waiting,
        negativeButton = R.string.labels_cma_core_action_close, negativeButtonAction = home, paymentArgs = args)

    fun declined(args: BasketContract.PaymentConfirmationArgs) = StatusDialogViewState(activity.getString(R.string.labels_cma_payments_error),
        activity.getString(R.string.labels_cma_payments_error_transaction), activity.getString(R.string.labels_cma_payments_error_cardDeclined),
        R.drawable.placeholder_payment_error, DialogStatus.ERROR, R.string.labels_cma_core_action_try_again, R.string.labels_cma_core_action_close,
        { chooser(PaymentContract.ChoosePaymentData(args.transactionId, args.paymentId, args.amount, args.isPaymentMustCreate, PaymentContract.PaymentNextScreen.BASKET)) },
        home, home, args)

    fun open(url: String) = CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
}
