/*
 * Base view of the payment screens: it shows the amount, rebuilds the method rows from each view
 * state and forwards taps to the presenter. Subclasses decide what the second button does and set
 * presenter, which must happen before the first render or tap because both read it.
 */
package com.talronor.clm.mobileapp.payments.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.payments.PaymentContract

/**
 * The payment screens' shared view: the amount, the member's methods (the chosen one marked), the
 * declined message, the pay button and a second button (add a method / change the method).
 */
abstract class PaymentMethodsScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), PaymentContract.PaymentMethodsView {

    override lateinit var presenter: PaymentContract.PaymentMethodsPresenter
    /**
     * Looked up on each access, not cached.
     */
    protected val amount: TextView get() = findViewById(R.id.paymentAmount)
    private val methods: LinearLayout get() = findViewById(R.id.paymentMethods)

    override fun init() {
        findViewById<Button>(R.id.paymentButton).setOnClickListener { presenter.onPayClicked() }
        findViewById<Button>(R.id.paymentSecondButton).setOnClickListener { onSecondButton() }
    }

    protected abstract fun onSecondButton()

    override fun render(state: PaymentContract.PaymentMethodsViewState) {
        // Rows are rebuilt from scratch on each render, so the old rows and their listeners go
        // away.
        methods.removeAllViews()
        state.methods.forEach { method ->
            methods.addView(TextView(context).apply {
                // The chosen method is matched by id, so a choice made from an earlier list still
                // marks its row.
                text = if (method.id == state.chosen?.id) context.getString(R.string.labels_cma_payments_chosen, method.name) else method.name
                setOnClickListener { presenter.onMethodClicked(method) }
            })
        }
        findViewById<View>(R.id.paymentError).visibility = if (state.declined) View.VISIBLE else View.GONE
        // Pay stays disabled until a method is chosen; PaymentViewModel.pay also does nothing
        // without one.
        findViewById<View>(R.id.paymentButton).isEnabled = state.chosen != null
    }

    protected fun renderAmount(cents: Long) {
        // Turns cents into a two-decimal string, e.g. 1999 → 19.99; the default locale decides the
        // decimal separator.
        amount.text = String.format("%.2f", cents / 100.0)
    }
}
