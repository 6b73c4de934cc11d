package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar

/**
 * The core's progress bar style keys; a program's progress bar container gives them their look.
 */
open class CLMProgressBarStyles : CLMStyleContainer<CLMProgressBar.Style>() {
    companion object {
        val PRIMARY = R.string.styles_progressbar_clm_primary
        val SECONDARY_VARIANT_ROUNDED = R.string.styles_progressbar_clm_secondary_variant_rounded
        val SECONDARY_ROUNDED = R.string.styles_progressbar_clm_secondary_rounded
    }
}
