/*
 * Registers one range seekbar style under the core RANGESEEKBAR_SECONDARY key. It puts
 * secondary_color in three of its four color slots and quarternary_text_color in the third.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.CLMRangeSeekbar
import com.talronor.clm.mobileapp.core.util.components.styles.CLMRangeSeekbarStyle
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

/**
 * The class is open, so a subclass's init block runs after this one and can add further styles.
 */
open class EkoRangeSeekbarStyle : CLMStyleContainer<CLMRangeSeekbar.Style>() {
    init {
        addStyle(
            CLMRangeSeekbar.Style(
                CLMRangeSeekbarStyle.RANGESEEKBAR_SECONDARY,
                R.color.secondary_color,
                R.color.secondary_color,
                R.color.quarternary_text_color,
                R.color.secondary_color
            )
        )
    }
}
