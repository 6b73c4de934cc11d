/*
 * Wraps one AppCompatEditText in a vertical LinearLayout and forwards text, input type, focus and
 * styling to it, so callers can use either the wrapper's properties or editInputText directly. The
 * constructor copies the XML attributes onto the inner field. It then looks up the style key in
 * the injected style container and draws the inner field in the matching label style through
 * CLMLabel.applyStyle. Key presses reach keyImeListener before the keyboard handles them.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A text input ([editInputText]) drawn in a named style. XML: android:hint, android:text,
 * android:inputType, android:imeOptions and `clmEditTextStyle`.
 */
open class CLMEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The label style of the typed text.
     */
    data class Style(
        override val key: Int,
        val labelStyle: Int
    ) : CLMStyleContainer.Style

    /**
     * Stays null until setKeyImeListener is called; until then onKeyPreIme skips the callback.
     */
    private var keyImeListener: KeyImeChange? = null

    val editInputText: EditText = object : AppCompatEditText(context) {
        override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
            // The listener only observes the key: its result is ignored, and the key still goes on
            // to the default handling.
            keyImeListener?.onKeyIme(keyCode, event)
            return super.onKeyPreIme(keyCode, event)
        }
    }

    /**
     * Without this JVM name, the generated setter and setText(String) below would have the same
     * signature.
     */
    @set:JvmName("setTextValue")
    var text: String
        get() = editInputText.text?.toString().orEmpty()
        set(value) {
            editInputText.setText(value)
        }

    var inputType: Int
        get() = editInputText.inputType
        set(value) {
            editInputText.inputType = value
        }

    init {
        orientation = VERTICAL
        addView(editInputText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMEditText, defStyleAttr, 0)
        editInputText.hint = a.getText(R.styleable.CLMEditText_android_hint)
        a.getText(R.styleable.CLMEditText_android_text)?.let { editInputText.setText(it) }
        // inputType and imeOptions are set only when the attribute is present, so otherwise the
        // field keeps its own defaults.
        if (a.hasValue(R.styleable.CLMEditText_android_inputType)) {
            editInputText.inputType = a.getInt(R.styleable.CLMEditText_android_inputType, 0)
        }
        if (a.hasValue(R.styleable.CLMEditText_android_imeOptions)) {
            editInputText.imeOptions = a.getInt(R.styleable.CLMEditText_android_imeOptions, 0)
        }
        // A value of 0 means no style attribute was given, and no style lookup is done.
        val key = a.getResourceId(R.styleable.CLMEditText_clmEditTextStyle, 0)
        a.recycle()
        if (key != 0) setStyle(key)
    }

    fun setStyle(key: Int) {
        val styles: CLMStyleContainer<Style> = injector(context).instance()
        // An unknown key leaves the field unchanged. A known one passes its labelStyle key on, and
        // CLMLabel.applyStyle looks that key up again among the label styles.
        styles.fromKey(key)?.let { CLMLabel.applyStyle(editInputText, it.labelStyle) }
    }

    fun setText(text: String) {
        this.text = text
    }

    /**
     * [listener] hears every change of the text, an emptied field included.
     */
    fun setTextListenerWithBlank(listener: (String) -> Unit) {
        // Each call adds another watcher, and earlier ones stay attached. Empty text arrives as an
        // empty string.
        editInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener(s?.toString().orEmpty())
            }
        })
    }

    /**
     * [listener] hears the keys the input gets before the keyboard handles them, e.g. back.
     */
    fun setKeyImeListener(listener: KeyImeChange) {
        keyImeListener = listener
    }

    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
        super.setFocusableInTouchMode(focusableInTouchMode)
        // Copies the flag onto the inner field, which is the view that takes focus and typing.
        editInputText.isFocusableInTouchMode = focusableInTouchMode
    }

    override fun clearFocus() {
        super.clearFocus()
        editInputText.clearFocus()
    }
}
