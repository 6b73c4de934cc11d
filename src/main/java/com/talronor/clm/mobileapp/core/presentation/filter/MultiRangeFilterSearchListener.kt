/*
 * Reacts to search text in a multi-range filter by storing the text, narrowing the displayed
 * choices through the screen and re-rendering the choice list.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

class MultiRangeFilterSearchListener(
    private val typesFilterView: CLMFilterPredicate.MultiRangeFilterDataView,
    private val screen: FilterScreen,
    private val searchView: CLMEditText,
    private val singleChoicesList: CLMListView,
    private val data: String,
    private val rangeFiltersList: CLMListView
) : Function1<String, Unit> {
    override operator fun invoke(text: String) {
        typesFilterView.searchText = text
        // The filter starts from the full item list and uses the search view's own text, not the
        // argument.
        typesFilterView.displayedItemList =
            screen.filterItemList(typesFilterView.itemList, searchView.text)
        // A new renderable is needed because its size is fixed from displayedItemList when it is
        // constructed.
        singleChoicesList.render(
            MultiRangeFilterTypesRenderable(typesFilterView, screen, singleChoicesList, data, searchView, rangeFiltersList)
        )
    }

}
