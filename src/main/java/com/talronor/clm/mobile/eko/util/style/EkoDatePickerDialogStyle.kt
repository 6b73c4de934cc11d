/*
 * Registers the single date picker dialog style when the container is constructed. It uses the
 * PRIMARY string resource as its key and supplies a transparent color, the brand primary color and
 * the body regular font.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.presentation.CLMDatePickerDialog
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

class EkoDatePickerDialogStyle : CLMStyleContainer<CLMDatePickerDialog.Style>() {
    init {
        addStyle(
            CLMDatePickerDialog.Style(
                PRIMARY,
                R.color.transparent,
                R.color.brand_primary_color,
                R.string.styles_font_body_regular
            )
        )
    }

    companion object {
        /**
         * This is a resource id, not text, and is public so other code can use the same key as the
         * registered Style.
         */
        val PRIMARY = R.string.styles_datepicker_primary
    }
}
