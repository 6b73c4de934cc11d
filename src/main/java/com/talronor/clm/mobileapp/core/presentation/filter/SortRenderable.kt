/*
 * Renders the sort options as buttons. Tapping one makes it the only checked option and copies its
 * order and nameField into the sort data view before the list is redrawn.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles

class SortRenderable(private val sortDataView: CLMFilterPredicate.SortDataView, private val screen: FilterScreen,
private val list: CLMListView) : Architecture.CLMListView.Renderable {


    override val size: Int = sortDataView.optionTabs.size

    override fun bindView(view: View, position: Int) {
        val btn = view.findViewById<CLMButton>(R.id.btn)
        val item: CLMFilterPredicate.SortFilterDataViewSingleItem = sortDataView.optionTabs[position]
                as CLMFilterPredicate.SortFilterDataViewSingleItem
        // A label resource id takes priority over labelText.
        btn.text = if (item.labelResourceId != null) screen.context.getString(item.labelResourceId!!) else item.labelText
        btn.setStyle(if (item.isChecked) CLMButtonStyles.BUTTON_VARIANT_OUTLINED_SECONDARY else CLMButtonStyles.BUTTON_VARIANT_OUTLINED_SECONDARY_DISABLED)
        btn.setOnClickListener {
            // Unlike the single-choice list, tapping the checked option keeps it checked, so
            // exactly one option is selected after any tap.
            sortDataView.optionTabs.forEachIndexed { index, singleItemInterface ->
                (singleItemInterface as CLMFilterPredicate.SortFilterDataViewSingleItem).isChecked = index == position
                if (singleItemInterface.isChecked) {
                    sortDataView.order = singleItemInterface.order
                    sortDataView.nameField = singleItemInterface.nameField
                }
            }
            // Redraws so each button's style follows its new checked state.
            list.notifyDataSetChanged()
        }
    }
}
