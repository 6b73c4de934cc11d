/*
 * Shows one sent receipt. inject builds a view model for the id in the fragment's arguments, wraps
 * it in a presenter whose state changes go to render, and wires the toolbar's back button to the
 * router. render hides the content until a receipt is in the state, then fills the number, the
 * status label and the sending date.
 */
package com.talronor.clm.mobileapp.ocr.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.util.component.EkoToolbar
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.ocr.R
import com.talronor.clm.mobileapp.ocr.data.model.ReceiptStatus

/** A sent receipt: its number, recognition status and the date it was sent; back returns. */
class ReceiptDetailsScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), Architecture.Screen<BasePresenter<ReceiptDetailsViewState, ReceiptDetailsViewModel>> {

    /**
     * This is assigned only in inject, and reading it earlier throws.
     */
    override lateinit var presenter: BasePresenter<ReceiptDetailsViewState, ReceiptDetailsViewModel>

    override fun inject(fragment: BaseFragment) {
        // When the argument is missing or not a Long, the id falls back to 0L, and the view model
        // then looks up the receipt with id 0.
        val id = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? Long ?: 0L
        // The factory passes the id to the view model's constructor. The provider is scoped to the
        // fragment, so the same view model survives configuration changes.
        val viewModel = ViewModelProvider(fragment, ParametrizedViewModelFactory(fragment.requireActivity().application, id))[ReceiptDetailsViewModel::class.java]
        // The presenter's second argument is resolved from Kodein with this screen as its context.
        presenter = object : BasePresenter<ReceiptDetailsViewState, ReceiptDetailsViewModel>(viewModel, injector(context).with(this as Architecture.CustomView).instance()) {
            override fun onViewStateChanged(state: ReceiptDetailsViewState) = render(state)
        }
        val router: Architecture.Router = injector(context).instance()
        findViewById<EkoToolbar>(R.id.toolbar).apply { setTitle(R.string.labels_cma_ocr_receipt_title) }.back.setOnDebouncedClickListener { router.previousScreen() }
    }

    fun render(state: ReceiptDetailsViewState) {
        val receipt = state.receipt
        // The content stays hidden while the state holds no receipt, for example before storage
        // emits.
        findViewById<View>(R.id.receiptDetailsContent).visibility = if (receipt == null) View.GONE else View.VISIBLE
        receipt ?: return
        findViewById<TextView>(R.id.receiptDetailsNumber).text = context.getString(R.string.labels_cma_ocr_receipt_number, receipt.id)
        // A status name matching no constant is shown as it is stored. A matching name shows that
        // constant's label.
        findViewById<TextView>(R.id.receiptDetailsStatus).text =
            ReceiptStatus.values().firstOrNull { it.name == receipt.status }?.getString(context.applicationContext as android.app.Application) ?: receipt.status
        // A receipt with no creation date shows an empty date line.
        findViewById<TextView>(R.id.receiptDetailsDate).text = receipt.creationDate?.let { injector(context).instance<ClmDateFormatter>().formatDate(it) } ?: ""
    }

    companion object {
        /**
         * This is the navigation point that opens this layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_receipt_details)
    }
}
