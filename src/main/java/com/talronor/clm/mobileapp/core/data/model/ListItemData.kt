package com.talronor.clm.mobileapp.core.data.model

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate

/**
 * A row of an expandable choice list: its label, the choice it stands for (item; none for the
 * header row) and the rows under it.
 */
class ListItemData(
    val subListLabel: String = "",
    val item: CLMFilterPredicate.FilterDataExpandViewSingleItem? = null,
    val subList: MutableList<ListItemData> = mutableListOf()
) {
    /** The check state of the choice; a header row is never checked. */
    var isChecked: Boolean
        get() = item?.isChecked ?: false
        set(value) {
            item?.isChecked = value
        }
}
