/*
 * Shows the payment-method screen for the money part of a placed order. inject builds a
 * CreatePaymentPresenter for this view and its fragment, then renders the amount from the
 * fragment's PaymentConfirmationArgs. The second button asks the presenter to change the method.
 */
package com.talronor.clm.mobileapp.redemption.createpayment

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.payments.PaymentContract
import com.talronor.clm.mobileapp.payments.presentation.CreatePaymentPresenter
import com.talronor.clm.mobileapp.payments.presentation.PaymentMethodsScreen
import com.talronor.clm.mobileapp.redemption.basket.BasketContract

/** Pays the money part of a placed order (argument: PaymentConfirmationArgs) with the chosen method. */
class CreatePaymentScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PaymentMethodsScreen(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The navigation point other code uses to open this screen, built from the
         * screen_create_payment layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_create_payment)
    }

    override fun inject(fragment: BaseFragment) {
        // Kodein builds the presenter from the (view, fragment) pair, so the presenter reaches
        // both this screen and the fragment hosting it.
        presenter = injector(context).with<Pair<PaymentContract.PaymentMethodsView, Fragment>>(this to fragment).instance<CreatePaymentPresenter>()
        // The fragment must carry a PaymentConfirmationArgs under OBJECT_ID; if it is missing, the
        // non-null cast throws.
        renderAmount((fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as BasketContract.PaymentConfirmationArgs).amount)
    }

    /**
     * On this screen the second button is the change-method action.
     */
    override fun onSecondButton() = presenter.onChangeMethodClicked()
}
