/*
 * Serves as the text-change callback of the multi-choice search field. It stores the query,
 * rebuilds displayedItemList through the screen's filterItemList from the full itemList, and
 * renders the list again with a fresh MultiChoiceFilterRenderable.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMEditText

internal class MultiChoiceSearchHandler(
    private val typesFilterView: CLMFilterPredicate.MultiChoiceFilterDataViewInterface,
    private val screen: FilterScreen,
    private val multiChoicesList: CLMListView,
    private val langCode: String,
    private val searchView: CLMEditText
) : (String) -> Unit {
    override fun invoke(it: String) {
        // searchText is assigned before filtering because the filter call reads it back from
        // typesFilterView.
        typesFilterView.searchText = it
        typesFilterView.displayedItemList =
            screen.filterItemList(typesFilterView.itemList, typesFilterView.searchText)
        // A new renderable is needed because its size is fixed from displayedItemList when it is
        // built.
        multiChoicesList.render(
            MultiChoiceFilterRenderable(
                typesFilterView,
                screen,
                multiChoicesList,
                langCode,
                searchView
            )
        )
    }
}
