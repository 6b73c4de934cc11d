package com.talronor.clm.mobileapp.core.presentation

import com.talronor.clm.mobileapp.core.data.repository.filter.Order

/** The sort a list applies: the offered sort tabs and the order and field of the chosen one. */
class CLMSortPredicate {
    var typesSort: Array<CLMFilterPredicate.SortFilterDataViewSingleItem> = emptyArray()
    var order: Order = Order.ASCENDING
    var sortFieldName: String = ""
}
