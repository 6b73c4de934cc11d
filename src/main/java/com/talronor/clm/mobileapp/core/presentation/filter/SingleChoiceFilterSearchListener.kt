/*
 * Runs on each change of the search text: it filters the full item list by the query into the
 * displayed list and renders a new SingleChoiceFilterRenderable over that list.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

class SingleChoiceFilterSearchListener (private val mTypesFilterView: CLMFilterPredicate.SingleChoiceFilterDataView, private val mScreen: FilterScreen,
                                        private val mSingleChoicesList: CLMListView, private val langCode: String,
                                        private val searchView: CLMEditText): (String) -> Unit {
    override fun invoke(it: String) {
        // The query is stored first because the filtering call below reads it back through
        // searchText.
        mTypesFilterView.searchText = it
        mTypesFilterView.displayedItemList = mScreen.filterItemList(mTypesFilterView.itemList, mTypesFilterView.searchText)
        // A new renderable is needed because its size is read from the displayed list only at
        // construction.
        mSingleChoicesList.render(SingleChoiceFilterRenderable(mTypesFilterView, mScreen, mSingleChoicesList, langCode, searchView))
    }

}
