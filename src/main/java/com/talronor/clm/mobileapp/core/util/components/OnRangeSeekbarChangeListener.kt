package com.talronor.clm.mobileapp.core.util.components

/**
 * Told of the range while a thumb of a CLMRangeSeekbar moves.
 */
interface OnRangeSeekbarChangeListener {
    fun valueChanged(minValue: Number, maxValue: Number)
}
