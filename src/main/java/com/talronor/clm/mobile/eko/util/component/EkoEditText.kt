package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A labelled text input with an error line and an optional icon at its end. Its [state] (empty,
 * filled, error) decides whether the error line shows and which colours the text takes; a
 * validator ([inputValidator]) can set it as the text changes or when the input loses focus.
 * XML: ekoLabelTextRes, ekoHintTextRes, ekoErrorTextRes, ekoEditTextStyle, ekoIsRequired,
 * ekoContinuousValidation, ekoSetStateAutomatically, ekoInputIcon, android:inputType and
 * android:imeOptions.
 */
open class EkoEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The input's font and text colour, and the colour its text takes in the error state.
     */
    data class Style(
        override val key: Int,
        @StringRes val font: Int,
        @ColorRes val fontColor: Int,
        @ColorRes val errorColor: Int
    ) : CLMStyleContainer.Style

    enum class ViewState { EMPTY, FILLED, ERROR }

    private val label = CLMLabel(context)
    val editText: EditText = AppCompatEditText(context)
    private val inputIcon = ImageView(context)
    val errorText = CLMLabel(context)

    private var style: Style? = null
    private var isRequired = false
    private var continuousValidation = false
    private var setStateAutomatically = false

    private var onImeClick: (() -> Unit)? = null
    private var onIconClick: (() -> Unit)? = null

    /**
     * Gives the state for a text; without one, non-empty text is FILLED.
     */
    var inputValidator: ((String) -> ViewState)? = null

    /**
     * Told of every state set.
     */
    var stateListener: ((ViewState) -> Unit)? = null

    @set:JvmName("setViewState")
    var state: ViewState = ViewState.EMPTY
        set(value) {
            field = value
            errorText.visibility = if (value == ViewState.ERROR && errorText.text.isNotEmpty()) View.VISIBLE else View.GONE
            applyColors()
            stateListener?.invoke(value)
        }

    init {
        orientation = VERTICAL
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(FrameLayout(context).apply {
            addView(editText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            addView(inputIcon, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        label.style = EkoLabelStyles.CAPTION_1_MEDIUM_PRIMARY_TEXT
        errorText.style = EkoLabelStyles.CAPTION_1_MEDIUM_BRAND_PRIMARY
        errorText.visibility = View.GONE
        inputIcon.visibility = View.GONE

        val a = context.obtainStyledAttributes(attrs, R.styleable.EkoEditText, defStyle, 0)
        a.getResourceId(R.styleable.EkoEditText_ekoLabelTextRes, 0).let { if (it != 0) label.setText(it) else label.visibility = View.GONE }
        a.getResourceId(R.styleable.EkoEditText_ekoHintTextRes, 0).let { if (it != 0) editText.setHint(it) }
        a.getResourceId(R.styleable.EkoEditText_ekoErrorTextRes, 0).let { if (it != 0) errorText.setText(it) }
        a.getDrawable(R.styleable.EkoEditText_ekoInputIcon)?.let { setInputIcon(it) }
        editText.inputType = a.getInt(R.styleable.EkoEditText_android_inputType, editText.inputType)
        editText.imeOptions = a.getInt(R.styleable.EkoEditText_android_imeOptions, EditorInfo.IME_ACTION_DONE)
        isRequired = a.getBoolean(R.styleable.EkoEditText_ekoIsRequired, false)
        continuousValidation = a.getBoolean(R.styleable.EkoEditText_ekoContinuousValidation, false)
        setStateAutomatically = a.getBoolean(R.styleable.EkoEditText_ekoSetStateAutomatically, false)
        val key = a.getResourceId(R.styleable.EkoEditText_ekoEditTextStyle, 0)
        a.recycle()
        if (key != 0) {
            val styles: CLMStyleContainer<Style> = injector(context).instance()
            style = styles.fromKey(key)
            style?.let { CLMLabel.applyStyle(editText, CLMLabel.Style(it.key, it.fontColor, it.font)) }
        }
        initListeners()
        state = ViewState.EMPTY
    }

    private fun initListeners() {
        editText.setOnEditorActionListener { _, _, _ ->
            onImeClick?.invoke()
            // Unconsumed, so the keyboard's own action still runs.
            false
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Without continuous validation typing only clears an error; the state is settled
                // on focus loss when set automatically. Cleared here, before the callers' own watchers
                // run, so an error that they set for the new text stays.
                if (!continuousValidation && state == ViewState.ERROR) state = ViewState.EMPTY
            }
            override fun afterTextChanged(s: Editable?) {
                if (continuousValidation) invalidateState(s.toString())
            }
        })
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && setStateAutomatically) invalidateState(editText.text.toString(), includeError = true)
        }
        inputIcon.setOnClickListener { onIconClick?.invoke() }
        errorText.setOnClickListener { if (state == ViewState.ERROR) state = ViewState.EMPTY }
    }

    private fun invalidateState(text: String, includeError: Boolean = false) {
        val validator = inputValidator
        state = when {
            validator != null -> validator(text)
            text.isNotEmpty() -> ViewState.FILLED
            isRequired && includeError -> ViewState.ERROR
            else -> ViewState.EMPTY
        }
    }

    private fun applyColors() {
        val style = style ?: return
        editText.setTextColor(ContextCompat.getColor(context, if (state == ViewState.ERROR) style.errorColor else style.fontColor))
    }

    fun setState(state: ViewState) {
        this.state = state
    }

    /**
     * The error line's text; shown while the state is ERROR.
     */
    fun setErrorText(text: String) {
        errorText.text = text
        errorText.visibility = if (state == ViewState.ERROR && text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** Sets the text; the same text is left as it is, so a re-render keeps the state (and an error) the text has. */
    fun setValue(value: String) {
        if (editText.text.toString() != value) editText.setText(value)
    }

    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    /**
     * Shows the string [title] as the input's label.
     */
    fun renderTitle(@StringRes title: Int) {
        label.setText(title)
        label.visibility = View.VISIBLE
    }

    fun setInputIcon(drawable: Drawable?) {
        inputIcon.setImageDrawable(drawable)
        inputIcon.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    fun setOnImeClick(onClick: () -> Unit) {
        onImeClick = onClick
    }

    fun setOnIconClick(onClick: () -> Unit) {
        onIconClick = onClick
    }

    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
