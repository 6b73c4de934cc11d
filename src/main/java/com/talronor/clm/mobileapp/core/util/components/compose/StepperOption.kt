package com.talronor.clm.mobileapp.core.util.components.compose

/**
 * A stepper's first value and the highest it goes to (it never goes below one).
 */
data class StepperOption(
    val currentValue: Int = 1,
    val maxValue: Int = Int.MAX_VALUE
)
