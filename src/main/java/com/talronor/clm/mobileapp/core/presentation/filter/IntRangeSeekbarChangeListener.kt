/*
 * Mirrors a range seek bar into an Int range filter. Each thumb move writes both values to their
 * labels and to the filter, and marks the filter active unless it spans its full range. Any thumb
 * move also switches off the forMyBalance switch.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch
import com.talronor.clm.mobileapp.core.util.components.OnRangeSeekbarChangeListener

class IntRangeSeekbarChangeListener(
        private val forMyBalance: CLMSwitch,
        private val endView: CLMLabel, private val startView: CLMLabel,
        private val rangeFilter: CLMFilterPredicate.RangeFilterDataView<Int>) : OnRangeSeekbarChangeListener {


    override fun valueChanged(minValue: Number, maxValue: Number) {
        // A manual range always leaves forMyBalance off; the check skips the write when the switch
        // is already off.
        if (forMyBalance.isChecked) forMyBalance.isChecked = false
        endView.text = maxValue.toString()
        startView.text = minValue.toString()
        rangeFilter.startNumberValue = minValue.toInt()
        rangeFilter.endNumberValue = maxValue.toInt()
        // With bounds 0 to 500, thumbs at 0 and 500 give false, while thumbs at 0 and 200 give
        // true.
        rangeFilter.isActive = !(rangeFilter.startNumberValue!! == rangeFilter.minNumberValue!!.toInt() &&
                (rangeFilter.endNumberValue == null || rangeFilter.endNumberValue == rangeFilter.maxNumberValue!!.toInt()))
    }
}
