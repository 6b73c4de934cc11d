/*
 * Registers two spinner dialog styles on construction that share the same fonts, colors and final
 * false flag. PRIMARY_SPINNER_DIALOG passes null in the drawable slot and CALENDAR_SPINNER_DIALOG
 * passes the calendar icon, so that slot of CLMSpinnerView.Style accepts null.
 */
package com.talronor.clm.mobile.eko.util.style

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.styles.CLMSpinnerViewStyles
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

class EkoSpinnerViewStyles : CLMStyleContainer<CLMSpinnerView.Style>() {
    init {
        addStyle(
            CLMSpinnerView.Style(
                CLMSpinnerViewStyles.PRIMARY_SPINNER_DIALOG,
                R.string.styles_font_caption_1_medium,
                R.color.primary_text_color,
                R.string.styles_font_subheadline_regular,
                R.color.primary_text_color,
                null,
                false
            )
        )
        // The calendar variant is keyed by a constant from this companion rather than from the
        // core CLMSpinnerViewStyles.
        addStyle(
            CLMSpinnerView.Style(
                CALENDAR_SPINNER_DIALOG,
                R.string.styles_font_caption_1_medium,
                R.color.primary_text_color,
                R.string.styles_font_subheadline_regular,
                R.color.primary_text_color,
                R.drawable.ic_calendar_eko,
                false
            )
        )
    }

    companion object {
        val CALENDAR_SPINNER_DIALOG = R.string.styles_spinner_dialog_calendar
    }
}
