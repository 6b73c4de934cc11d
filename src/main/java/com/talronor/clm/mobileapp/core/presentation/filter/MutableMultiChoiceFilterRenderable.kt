/*
 * Binds multi-choice filter buttons: position 0 is the screen's leading button over the full item
 * list, and later positions show displayedItemList entries offset by one. Its size is a public
 * var, so the row count can be reassigned after construction. Tapping toggles the matching
 * itemList entry, refreshes the amount button and redraws the list.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

internal class MutableMultiChoiceFilterRenderable(
    private val typesFilterView: CLMFilterPredicate.MultiChoiceFilterDataViewInterface,
    private val screen: FilterScreen,
    private val multiChoicesList: CLMListView,
    private val langCode: String,
    private val searchView: CLMEditText
) : Architecture.CLMListView.Renderable {
    override var size: Int = typesFilterView.displayedItemList.size + 1

    override fun bindView(view: View, position: Int) {
        val button = view.findViewById<CLMButton>(R.id.btn)
        if (position == 0) screen.firstItemInListHorizontalFilter(
            multiChoicesList,
            button,
            typesFilterView.itemList,
            langCode,
            searchView
        ) else {
            screen.setButtonProperties(
                button, typesFilterView.displayedItemList[position - 1], {
                    // The toggle lands on the equal entry of itemList, the list the search handler
                    // filters from, so checked states persist across new queries.
                    typesFilterView.itemList.first { it == typesFilterView.displayedItemList[position - 1] }.let {
                        it.isChecked = !it.isChecked
                        screen.presenter.refreshAmountButton()
                        // The keyboard is hidden and focus cleared only while the search field is
                        // visible; otherwise the tap skips both.
                        if (searchView.visibility == View.VISIBLE) {
                            screen.hideKeyboard()
                            searchView.clearFocus()
                        }
                        multiChoicesList.notifyDataSetChanged()
                    }
                },
                langCode
            )
        }
    }
}
