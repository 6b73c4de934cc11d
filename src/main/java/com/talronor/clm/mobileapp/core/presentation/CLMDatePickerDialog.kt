package com.talronor.clm.mobileapp.core.presentation

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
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
    /** Paints the selection dividers of the picker's number wheels (the spinner mode's). */
    fun setAllDividerColor(@ColorRes color: Int) {
        val divider = ColorDrawable(ContextCompat.getColor(context, color))
        numberPickers(datePicker).forEach { picker ->
            NumberPicker::class.java.getDeclaredField("mSelectionDivider").apply { isAccessible = true }.set(picker, divider)
            picker.invalidate()
        }
    }

    private fun numberPickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { numberPickers(view.getChildAt(it)) }
        else -> emptyList()
    }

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
