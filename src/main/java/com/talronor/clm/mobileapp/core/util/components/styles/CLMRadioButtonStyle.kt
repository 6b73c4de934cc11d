package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMRadioButton

/**
 * The core's radio button style keys; a program's radio button container gives them their look.
 */
open class CLMRadioButtonStyle : CLMStyleContainer<CLMRadioButton.Style>() {
    companion object {
        val PRIMARY = R.string.styles_radiobutton_primary
        val SECONDARY = R.string.styles_radiobutton_secondary
    }
}
