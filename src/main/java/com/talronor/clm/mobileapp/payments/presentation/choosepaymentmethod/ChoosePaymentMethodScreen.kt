/*
 * The chooser's view: PaymentMethodsScreen with ChoosePaymentMethodPresenter, the amount taken
 * from the fragment's argument, and a second button that adds a method.
 */
package com.talronor.clm.mobileapp.payments.presentation.choosepaymentmethod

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
import com.talronor.clm.mobileapp.payments.presentation.ChoosePaymentMethodPresenter
import com.talronor.clm.mobileapp.payments.presentation.PaymentMethodsScreen

/** Chooses the method to pay an order or transaction with (argument: ChoosePaymentData); also adds a method. */
class ChoosePaymentMethodScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PaymentMethodsScreen(context, attrs, defStyleAttr) {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_choose_payment_method)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).with<Pair<PaymentContract.PaymentMethodsView, Fragment>>(this to fragment).instance<ChoosePaymentMethodPresenter>()
        // The argument under OBJECT_ID must be ChoosePaymentData; missing arguments or another
        // type throw here. The amount is shown once, at injection, not from the view state.
        renderAmount((fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as PaymentContract.ChoosePaymentData).amount)
    }

    /**
     * Leads to the add-method list for the chosen method's provider.
     */
    override fun onSecondButton() = presenter.onAddMethodClicked()
}
