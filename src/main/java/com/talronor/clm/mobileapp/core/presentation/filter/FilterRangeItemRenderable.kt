/*
 * Renders one row per range of a FilterRangeChoiceSingleItem and hands each row's view, range and
 * language code to the screen's logicRangeFilter.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate

internal class FilterRangeItemRenderable(
    private val checkedFilter: CLMFilterPredicate.FilterRangeChoiceSingleItem,
    private val screen: FilterScreen,
    private val langCode: String
) : Architecture.CLMListView.Renderable {
    override val size: Int = checkedFilter.rangeFilterList.size

    override fun bindView(view: View, position: Int) {
        // Labels show only when there are several ranges, so a single range binds with
        // showLabelText false.
        checkedFilter.rangeFilterList[position].showLabelText = size > 1
        screen.logicRangeFilter(view, checkedFilter.rangeFilterList[position], langCode)
    }
}
