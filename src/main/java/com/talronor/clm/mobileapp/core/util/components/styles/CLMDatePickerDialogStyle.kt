package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMDatePickerDialog

/**
 * The core's date picker dialog style keys; a program's date picker container gives them their look.
 */
open class CLMDatePickerDialogStyle : CLMStyleContainer<CLMDatePickerDialog.Style>() {
    companion object {
        val PRIMARY = R.string.styles_datepicker_clm_primary
    }
}
