/*
 * Mirrors a range seek bar into a Double range filter: each thumb move writes both values to their
 * labels and to the filter, then marks the filter active unless it still spans its full range.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.OnRangeSeekbarChangeListener

class DoubleRangeSeekbarChangeListener(
        private val endView: CLMLabel,
        private val startView: CLMLabel,
        private val rangeFilter: CLMFilterPredicate.RangeFilterDataView<Double>) : OnRangeSeekbarChangeListener {


    override fun valueChanged(minValue: Number, maxValue: Number) {
        endView.text = maxValue.toString()
        startView.text = minValue.toString()
        rangeFilter.startNumberValue = minValue.toDouble()
        rangeFilter.endNumberValue = maxValue.toDouble()
        // The filter is inactive only when the start equals minNumberValue and the end equals
        // maxNumberValue; with bounds 0.0 to 100.0, thumbs at 0.0 and 100.0 give false, while
        // thumbs at 5.0 and 100.0 give true.
        rangeFilter.isActive = !(rangeFilter.startNumberValue!! == rangeFilter.minNumberValue!!.toDouble() &&
                (rangeFilter.endNumberValue == null || rangeFilter.endNumberValue == rangeFilter.maxNumberValue!!.toDouble()))
    }
}
