package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView

/**
 * The core's spinner view style keys; a program's spinner view container gives them their look.
 */
open class CLMSpinnerViewStyles : CLMStyleContainer<CLMSpinnerView.Style>() {
    companion object {
        val PRIMARY_SPINNER_DIALOG = R.string.styles_spinner_view_primary_dialog
    }
}
