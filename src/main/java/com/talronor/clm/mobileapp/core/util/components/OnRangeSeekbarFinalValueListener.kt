package com.talronor.clm.mobileapp.core.util.components

/**
 * Told of the range once a thumb of a CLMRangeSeekbar is let go.
 */
interface OnRangeSeekbarFinalValueListener {
    fun finalValue(minValue: Number, maxValue: Number)
}
