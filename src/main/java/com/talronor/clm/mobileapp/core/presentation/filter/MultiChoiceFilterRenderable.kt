/*
 * Binds a horizontal list of multi-choice filter buttons. Position 0 is a leading button that the
 * screen builds from the full item list. Each later position shows one entry of the
 * search-filtered displayedItemList. Tapping an entry flips its checked state on the matching
 * entry of itemList, refreshes the amount button, hides the keyboard, clears search focus and
 * redraws the list.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

internal class MultiChoiceFilterRenderable(
    private val typesFilterView: CLMFilterPredicate.MultiChoiceFilterDataViewInterface,
    private val screen: FilterScreen,
    private val multiChoicesList: CLMListView,
    private val langCode: String,
    private val searchView: CLMEditText,
) : Architecture.CLMListView.Renderable {
    /**
     * One extra slot is reserved for the leading button, so three displayed items give a size of
     * 4.
     */
    override val size: Int = typesFilterView.displayedItemList.size + 1

    override fun bindView(view: View, position: Int) {
        val button = view.findViewById<CLMButton>(R.id.btn)
        if (position == 0) screen.firstItemInListHorizontalFilter(
            multiChoicesList,
            button,
            typesFilterView.itemList,
            langCode,
            searchView
        ) else {
            // The offset position - 1 skips the leading button, so position 1 maps to displayed
            // index 0.
            screen.setButtonProperties(
                button, typesFilterView.displayedItemList[position - 1], {
                    // The equal entry of itemList is toggled, not the displayed copy, so the state
                    // lives on the full list. first throws if no entry matches.
                    typesFilterView.itemList.first { it == typesFilterView.displayedItemList[position - 1] }.let {
                        it.isChecked = !it.isChecked
                        screen.presenter.refreshAmountButton()
                        screen.hideKeyboard()
                        searchView.clearFocus()
                        multiChoicesList.notifyDataSetChanged()
                    }
                },
                langCode
            )
        }
    }
}
