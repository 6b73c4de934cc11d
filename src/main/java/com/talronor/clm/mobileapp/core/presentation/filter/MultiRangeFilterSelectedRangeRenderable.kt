/*
 * Renders the range filters of the choice checked in a multi-range filter, one row per entry, and
 * has the screen draw each row with the data string.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate

class MultiRangeFilterSelectedRangeRenderable(
    private val checkedFilter: CLMFilterPredicate.FilterRangeChoiceSingleItem,
    private val screen: FilterScreen,
    private val data: String
) : Architecture.CLMListView.Renderable {
    override val size = checkedFilter.rangeFilterList.size
    /**
     * Two or more ranges turn labels on, and the flag must be set before the screen draws the row.
     */
    override fun bindView(view: View, position: Int) {
        (checkedFilter.rangeFilterList[position] as CLMFilterPredicate.RangeFilterDataView<*>).showLabelText =
            size > 1
        screen.logicRangeFilter(
            view,
            checkedFilter.rangeFilterList[position] as CLMFilterPredicate.RangeFilterDataView<*>,
            data
        )
    }
}
