package com.talronor.clm.mobileapp.core.presentation

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * The platform date picker dialog drawn in a named style ([setStyle]).
 */
class CLMDatePickerDialog(
    context: Context,
    themeResId: Int,
    listener: OnDateSetListener?,
    year: Int,
    month: Int,
    dayOfMonth: Int
) : DatePickerDialog(context, themeResId, listener, year, month, dayOfMonth) {

    /**
     * The window background colour, and the colour and font of the buttons.
     */
    data class Style(
        override val key: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val accentColor: Int,
        @StringRes val font: Int
    ) : CLMStyleContainer.Style

    /**
     * The style shows once the dialog is shown, when its buttons exist.
     */
    fun setStyle(key: Int) {
        val styles: CLMStyleContainer<Style> = injector(context).instance()
        val style = styles.fromKey(key) ?: return
        setOnShowListener {
            window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, style.backgroundColor)))
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).mapNotNull { getButton(it) }.forEach {
                CLMLabel.applyStyle(it, CLMLabel.Style(key, style.accentColor, style.font))
            }
        }
    }
}
