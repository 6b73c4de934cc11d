package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox

/**
 * The core's check box style keys; a program's check box container gives them their look.
 */
open class CLMCheckBoxStyle : CLMStyleContainer<CLMCheckBox.CheckBoxStyle>() {
    companion object {
        val PRIMARY = R.string.styles_checkbox_primary
        val SECONDARY = R.string.styles_checkbox_secondary
    }
}
