/*
 * Lays out a multi-range filter's choices as buttons, optionally led by a button that the screen
 * builds. A click makes the clicked choice the only checked item, reports it through
 * onChoiceClick, and re-renders the separate range list with that item's ranges or hides the list.
 * It then drops focus from a visible search view and refreshes the choice list so that each button
 * shows its new state.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

class MultiRangeFilterTypesRenderable(
    private val typesFilterView: CLMFilterPredicate.MultiRangeFilterDataView,
    private val screen: FilterScreen,
    private val singleChoicesList: CLMListView,
    private val data: String,
    private val searchView: CLMEditText,
    private val rangeFiltersList: CLMListView
) : Architecture.CLMListView.Renderable {

    // One extra position is reserved for the leading button when it is shown
    override val size: Int =
        if (typesFilterView.showFirstButton) typesFilterView.displayedItemList.size + 1
        else typesFilterView.displayedItemList.size

    override fun bindView(view: View, position: Int) {
        val button = view.findViewById<CLMButton>(R.id.btn)
        // This runs on every bind, before the row is set up.
        screen.presenter.refreshAmountButton()

        if (typesFilterView.showFirstButton && position == 0) {
            screen.firstItemInListHorizontalFilter(
                singleChoicesList,
                button,
                typesFilterView.itemList,
                data,
                searchView,
                rangeFiltersList
            )
        } else {
            // This shifts past the leading button, so with that button shown, position 3 maps to
            // displayed item 2.
            val i = if (typesFilterView.showFirstButton) position - 1 else position
            val choiceItem: CLMFilterPredicate.FilterDataViewSingleItemInterface =
                typesFilterView.displayedItemList[i] as CLMFilterPredicate.FilterDataViewSingleItemInterface

            screen.setButtonProperties(button, choiceItem, {
                // Toggle the clicked choice and uncheck all others
                for (item in typesFilterView.itemList) {
                    // The match is against the search-filtered displayed list, but every item of
                    // the full list is updated, so hidden items are unchecked too. Clicking a
                    // checked item unchecks it and leaves nothing checked.
                    if (item == typesFilterView.displayedItemList[i]) {
                        item.isChecked = !item.isChecked
                    } else {
                        item.isChecked = false
                    }
                }
                // The full item list is passed together with i, which is the index within the
                // displayed list.
                typesFilterView.onChoiceClick?.invoke(typesFilterView.itemList, i)

                // When nothing is checked, for example after the only checked choice is clicked
                // again, the range list is hidden.
                typesFilterView.itemList.firstOrNull { it.isChecked }?.let {
                    rangeFiltersList.render(
                        MultiRangeFilterSelectedRangeRenderable(it, screen, data)
                    )
                    rangeFiltersList.notifyDataSetChanged()
                    // The range list is also hidden when the checked choice has no ranges.
                    rangeFiltersList.visibility = if (it.rangeFilterList.isEmpty()) View.GONE else View.VISIBLE
                } ?: run {
                    rangeFiltersList.visibility = View.GONE
                }

                if (searchView.visibility == View.VISIBLE) {
                    screen.hideKeyboard()
                    searchView.clearFocus()
                }
                singleChoicesList.notifyDataSetChanged()
            }, data)
        }
    }
}
