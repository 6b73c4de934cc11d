package com.talronor.clm.mobileapp.core.presentation.filter

import android.content.Context
import com.talronor.clm.mobileapp.core.data.model.ListItemData
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate

/** Turns a tree of expandable choices into the rows of an expandable list. */
class FilterParseList {

    /**
     * Adds one row per choice of itemList (and, below it, its sub-choices) to listView. A row reads
     * "label (size)", size being the number of items under the choice.
     */
    fun addedSubList(
        listView: ListItemData,
        itemList: List<CLMFilterPredicate.FilterDataExpandViewSingleItem>,
        context: Context
    ): ListItemData {
        itemList.forEach { item ->
            val row = ListItemData(subListLabel = "${item.labelText} (${item.size})", item = item)
            addedSubList(row, item.subList, context)
            listView.subList.add(row)
        }
        return listView
    }
}
