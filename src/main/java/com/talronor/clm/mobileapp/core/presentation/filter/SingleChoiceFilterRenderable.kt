/*
 * Shows a single-choice filter as a row of buttons, with a leading button built by the screen at
 * position 0. Clicking a choice toggles it, unchecks every other item, refreshes the presenter's
 * amount button, drops search focus and redraws the list.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

class SingleChoiceFilterRenderable(
    private val typesFilterView: CLMFilterPredicate.SingleChoiceFilterDataView,
    private val screen: FilterScreen,
    private val singleChoicesList: CLMListView,
    private val data: String,
    private val searchView: CLMEditText
) : Architecture.CLMListView.Renderable {

    // Position 0 is the leading button, the choices follow it
    override val size: Int = typesFilterView.displayedItemList.size + 1

    override fun bindView(view: View, position: Int) {
        val button = view.findViewById<CLMButton>(R.id.btn)
        if (position == 0) {
            screen.firstItemInListHorizontalFilter(
                singleChoicesList,
                button,
                typesFilterView.itemList,
                data,
                searchView
            )
        } else {
            // Position 1 maps to displayed item 0 because the leading button is always present
            // here.
            val choiceItem = typesFilterView.displayedItemList[position - 1] as CLMFilterPredicate.FilterDataViewSingleItemInterface
            screen.setButtonProperties(button, choiceItem, {
                for (item in typesFilterView.itemList) {
                    // The match uses the search-filtered displayed list, but the loop covers the
                    // full item list, so choices hidden by the search are unchecked as well.
                    if (item == typesFilterView.displayedItemList[position - 1]) {
                        item.isChecked = !item.isChecked
                    } else {
                        item.isChecked = false
                    }
                }
                screen.presenter.refreshAmountButton()
                // The keyboard is hidden only while the search view is visible, but focus is
                // cleared in every case.
                if (searchView.visibility == View.VISIBLE) screen.hideKeyboard()
                searchView.clearFocus()
                singleChoicesList.notifyDataSetChanged()
            }, data)
        }
    }
}
