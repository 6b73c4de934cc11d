/*
 * Renders the options of a single-choice filter as buttons. Row 0 goes to the screen together with
 * the full item list and the search field, and each later row binds one displayed item. Tapping an
 * option updates the checked flags, refreshes the amount button, hides the keyboard when the
 * search field is shown and redraws the list.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

class SingleChoiceFilterRenderable(private val mTypesFilterView: CLMFilterPredicate.SingleChoiceFilterDataView, private val mScreen: FilterScreen,
                                   private val mSingleChoicesList: CLMListView, private val langCode: String,
                                   private val searchView: CLMEditText) : Architecture.CLMListView.Renderable {
    // Position 0 holds the leading item, the displayed options follow it
    override val size: Int = mTypesFilterView.getDisplayedItemList().size + 1

    override fun bindView(view: View, position: Int) {
       var button = view.findViewById<CLMButton>(R.id.btn)
        if(position == 0) {
            mScreen.firstItemInListHorizontalFilter(mSingleChoicesList, button, mTypesFilterView.getItemList(), langCode, searchView)
            return
        }
        // Offset by one because row 0 is the leading item, so row 3 shows displayed item 2.
        var fdvsii = mTypesFilterView.getDisplayedItemList()[position -1] as CLMFilterPredicate.FilterDataViewSingleItemInterface
        mScreen.setButtonProperties(button, fdvsii, {
            // Clears every other item in the full list and toggles the tapped one, so at most one
            // item stays checked: with B checked, tapping B leaves none checked and tapping C
            // leaves only C.
            mTypesFilterView.getItemList().forEach {
                if(it != mTypesFilterView.getDisplayedItemList()[position -1])
                    it.setChecked(false)
                else
                    it.setChecked(!it.isChecked())
            }
            mScreen.getPresenter().refreshAmountButton()
            if(searchView.getVisibility() == View.VISIBLE) {
                mScreen.hideKeyboard()
                searchView.clearFocus()
            }
            // Redraws all rows so the buttons pick up the new checked states.
            mSingleChoicesList.notifyDataSetChanged()
        }, langCode)

    }
}
