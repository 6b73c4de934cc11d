package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMRangeSeekbar

/**
 * The core's range seekbar style keys; a program's seekbar container gives them their look.
 */
open class CLMRangeSeekbarStyle : CLMStyleContainer<CLMRangeSeekbar.Style>() {
    companion object {
        val RANGESEEKBAR_SECONDARY = R.string.styles_rangeseekbar_secondary
    }
}
