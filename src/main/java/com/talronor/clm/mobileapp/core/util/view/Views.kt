package com.talronor.clm.mobileapp.core.util.view

import android.view.View
import android.widget.EditText

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Sets [text] only when it differs from what the field holds, so re-rendering the same state
 * neither moves the cursor nor fires the field's text watchers.
 */
fun setTextIfNotSame(editText: EditText, text: String?) {
    val newText = text.orEmpty()
    if (editText.text.toString() != newText) {
        editText.setText(newText)
    }
}
