package com.talronor.clm.mobile.eko.util.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.style.EkoButtonStyles
import com.talronor.clm.mobileapp.core.util.components.CLMButton

/**
 * The primary action button, tappable and in its primary look.
 */
fun CLMButton.setButtonEnabled() {
    isEnabled = true
    setStyle(EkoButtonStyles.BUTTON_PRIMARY)
}

/**
 * The primary action button, not tappable and in its disabled look.
 */
fun CLMButton.setButtonDisabled() {
    isEnabled = false
    setStyle(EkoButtonStyles.BUTTON_PRIMARY_DISABLED)
}

fun showKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Limits the text to [max] characters, keeping the input's other filters.
 */
fun EditText.maxLength(max: Int) {
    filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(max)
}

fun Context.copyToClipboard(text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        ?.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * A gold badge behind the view (premium tier).
 */
fun View.setGradientGold() = setGradient(R.color.clm_gold_start_color, R.color.clm_gold_end_color)

/**
 * A grey badge behind the view (standard tier).
 */
fun View.setGradientGrey() = setGradient(R.color.clm_on_surface_variant_color, R.color.clm_divider_color)

private fun View.setGradient(start: Int, end: Int) {
    background = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(ContextCompat.getColor(context, start), ContextCompat.getColor(context, end))
    ).apply { cornerRadius = 12 * resources.displayMetrics.density }
}
