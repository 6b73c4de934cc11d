package com.talronor.clm.mobileapp.core.presentation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The core's spacings for Compose screens; each is read as a value or called. */
class CLMCoreDimensions {
    companion object {
        val spacingVerySmall: Dp = 4.dp
        val spacingSmall: Dp = 8.dp
        val spacingIntermediate: Dp = 12.dp
        val spacingBasic: Dp = 16.dp
        val spacingLarge: Dp = 24.dp

        fun spacingVerySmall(): Dp = spacingVerySmall
        fun spacingSmall(): Dp = spacingSmall
        fun spacingIntermediate(): Dp = spacingIntermediate
        fun spacingBasic(): Dp = spacingBasic
    }
}
