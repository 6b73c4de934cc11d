/*
 * Lists the kinds of payment method the member can add, one text row each, and opens the
 * provider's page in a Custom Tab when the presenter asks. inject builds the presenter through
 * Kodein from this view and its fragment. The presenter then calls render on each state change and
 * openPage once the provider has answered a tapped kind.
 */
package com.talronor.clm.mobileapp.payments.presentation.addpaymentmethod

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.payments.PaymentContract
import com.talronor.clm.mobileapp.payments.presentation.AddPaymentMethodListPresenter

/** The kinds of payment method the member can add (argument: the provider's tag), one row each; a tap opens the provider's page. */
class AddPaymentMethodListScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), PaymentContract.AddPaymentMethodView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_add_payment_method_list)
    }

    override lateinit var presenter: PaymentContract.AddPaymentMethodPresenter
    private val types: LinearLayout get() = findViewById(R.id.paymentMethodTypes)

    override fun inject(fragment: BaseFragment) {
        // The presenter comes from a factory keyed on the view and fragment pair. inject must run
        // before any render or tap, since both read presenter.
        presenter = injector(context).with<Pair<PaymentContract.AddPaymentMethodView, Fragment>>(this to fragment).instance<AddPaymentMethodListPresenter>()
    }

    override fun render(state: PaymentContract.AddPaymentMethodViewState) {
        // Rows are rebuilt on each state, dropping the old listeners.
        types.removeAllViews()
        state.types.forEach { type ->
            types.addView(TextView(context).apply {
                text = type.name
                setOnClickListener { presenter.onTypeClicked(type) }
            })
        }
    }

    /**
     * Opens the URL in a Custom Tab with default styling.
     */
    override fun openPage(url: String) = CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
}
