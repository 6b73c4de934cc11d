/*
 * Binds a horizontal list of single-choice buttons whose selection drives a second list of range
 * filters. An optional leading button, controlled by showFirstButton, comes from the screen, and
 * the remaining positions map onto displayedItemList. Tapping an item checks it and unchecks all
 * others, then notifies onChoiceClick. The ranges of the first checked item are then rendered into
 * rangeFiltersList, or that list is hidden when nothing is checked.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

internal class MultiRangeFilterRenderable(
    private val typesFilterView: CLMFilterPredicate.MultiRangeFilterDataView,
    private val screen: FilterScreen,
    private val singleChoicesList: CLMListView,
    private val langCode: String,
    private val searchView: CLMEditText,
    private val rangeFiltersList: CLMListView
) : Architecture.CLMListView.Renderable {
    /**
     * With showFirstButton true and 4 displayed items the size is 5; otherwise it is 4.
     */
    override val size: Int = if (typesFilterView.showFirstButton)
        typesFilterView.displayedItemList.size + 1
    else
        typesFilterView.displayedItemList.size

    override fun bindView(view: View, position: Int) {
        val button = view.findViewById<CLMButton>(R.id.btn)

        // The amount button is refreshed on every bind, not only on taps.
        screen.presenter.refreshAmountButton()

        if (typesFilterView.showFirstButton && position == 0)
            screen.firstItemInListHorizontalFilter(
                singleChoicesList, button, typesFilterView.itemList, langCode, searchView, rangeFiltersList
            )
        else {
            // This index shifts past the leading button when it is present: position 3 maps to
            // index 2 with the button and to index 3 without it.
            val i = if (typesFilterView.showFirstButton) position - 1 else position

            screen.setButtonProperties(
                button,
                typesFilterView.displayedItemList[i],
                {
                    // The choice is exclusive, and tapping the already checked item unchecks it,
                    // which leaves nothing checked.
                    typesFilterView.itemList.forEach {
                        if (it == typesFilterView.displayedItemList[i])
                            it.isChecked = !it.isChecked
                        else
                            it.isChecked = false
                    }
                    // i indexes displayedItemList, not itemList, and the two differ once a search
                    // narrows the list.
                    typesFilterView.onChoiceClick?.invoke(typesFilterView.itemList, i)
                    with(typesFilterView.itemList.firstOrNull { it.isChecked }) {
                        if (this != null) {
                            rangeFiltersList.render(FilterRangeItemRenderable(this, screen, langCode))
                            rangeFiltersList.notifyDataSetChanged()

                            // A checked item with no ranges hides the range list instead of
                            // showing it empty.
                            rangeFiltersList.visibility = if (rangeFilterList.isEmpty()) View.GONE else View.VISIBLE
                        } else
                            rangeFiltersList.visibility = View.GONE
                    }
                    screen.hideKeyboard()
                    searchView.clearFocus()

                    singleChoicesList.notifyDataSetChanged()
                },
                langCode
            )
        }
    }
}
