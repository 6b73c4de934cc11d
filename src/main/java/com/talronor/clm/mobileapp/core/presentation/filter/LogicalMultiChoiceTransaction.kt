/*
 * Draws the transaction-type filter row from a MultiChoiceTransactionFilterDataView. Each button
 * toggles its item's isChecked on the data view itself, asks the presenter to refresh the count
 * and then redraws the list, so every button's style follows its checked state.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.content.Context
import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles

/**
 * The transaction-type row of the filter list: a title over one button per type; any number of
 * types can be checked, each tap refreshes the count.
 */
class LogicalMultiChoiceTransaction(
    private val context: Context,
    private val presenter: FilterContract.FilterPresenter
) {

    /**
     * The row view is expected to hold titleLabel and list; langCode is not read here.
     */
    fun logicMultiTransactionType(
        view: View,
        typesFilterView: CLMFilterPredicate.MultiChoiceTransactionFilterDataView,
        langCode: String?
    ) {
        // A resource id takes precedence over the plain label text; without a title label the
        // title is skipped.
        view.findViewById<CLMLabel>(R.id.titleLabel)?.text =
            typesFilterView.labelResourceId?.let { context.getString(it) } ?: typesFilterView.labelText
        // Without the list view the buttons are not drawn.
        val list = view.findViewById<CLMListView>(R.id.list) ?: return
        list.setLayout(R.layout.item_sort_list)
        list.render(object : Architecture.CLMListView.Renderable {
            // Taken when render is called; items added later are not shown until render runs
            // again.
            override val size: Int = typesFilterView.itemList.size

            override fun bindView(view: View, position: Int) {
                val item = typesFilterView.itemList[position]
                val button = view.findViewById<CLMButton>(R.id.btn) ?: return
                button.text = item.labelResourceId?.let { context.getString(it) } ?: item.labelText
                // The outlined style marks a checked type and the disabled variant an unchecked
                // one.
                button.setStyle(
                    if (item.isChecked) CLMButtonStyles.BUTTON_VARIANT_OUTLINED_SECONDARY
                    else CLMButtonStyles.BUTTON_VARIANT_OUTLINED_SECONDARY_DISABLED
                )
                // The item is changed first, so both the count request and the redraw read the new
                // choice.
                button.setOnClickListener {
                    item.isChecked = !item.isChecked
                    presenter.refreshAmountButton()
                    list.refreshList()
                }
            }
        })
    }
}
