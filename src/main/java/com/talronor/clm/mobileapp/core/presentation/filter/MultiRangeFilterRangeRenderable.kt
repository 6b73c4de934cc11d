/*
 * Lists a checked choice's range filters, one row per entry, and hands each row's drawing to the
 * screen along with the data string.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate

class MultiRangeFilterRangeRenderable(
    private val checkedFilter: CLMFilterPredicate.FilterRangeChoiceSingleItem,
    private val screen: FilterScreen,
    private val data: String
) : Architecture.CLMListView.Renderable {
    override val size = checkedFilter.rangeFilterList.size
    /**
     * Labels show only when there are two or more ranges, and the flag is set before the screen
     * draws the row.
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
