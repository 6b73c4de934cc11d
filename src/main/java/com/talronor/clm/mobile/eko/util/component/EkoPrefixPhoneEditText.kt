/*
 * A phone-number input view built from a tappable prefix area (label, flag and image), an
 * EditText, optional labels, an icon and an error view. XML attributes are read during
 * construction, and onFinishInflate applies them, wires the listeners and sets the state to EMPTY.
 * Text changes and focus loss feed invalidateState, which assigns state. The state setter shows or
 * hides the error view and notifies stateListener. Callers set the prefix and number with
 * setPrefix, setValue or setPhoneNumber, and read them back joined or separately.
 */
package com.talronor.clm.mobile.eko.util.component

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewPrefixPhoneEditTextEkoBinding
import com.talronor.clm.mobile.eko.util.extension.hideKeyboard
import com.talronor.clm.mobile.eko.util.extension.maxLength
import com.talronor.clm.mobile.eko.util.extension.showKeyboard
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoPrefixPhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Resolved through the injector, and read only in getAttr to turn a style resource id into a
     * Style.
     */
    private val styleContainer: CLMStyleContainer<EkoEditText.Style> = injector(context).instance()
    /**
     * Inflating with this view as parent attaches the children at construction. The lateinit view
     * fields are filled from the binding only in onFinishInflate, so public setters called before
     * then throw UninitializedPropertyAccessException.
     */
    val binding = ViewPrefixPhoneEditTextEkoBinding.inflate(LayoutInflater.from(context), this)
    lateinit var errorText: CLMLabel
    lateinit var editText: EditText

    var onItemSelected: ((Int) -> Unit)? = null
    var onIconClick: (() -> Unit)? = null
    var onTextChange: ((String) -> Unit)? = null

    /**
     * [ViewState]
     *
     * Changes {@link View} state.
     *
     * @see [ViewState]
     *
     * @param value [ViewState] to set. Calls {@link stateListener}.
     *
     */
    var state: EkoEditText.ViewState
        get() = actualViewState
        set(value) {
            // The value is stored before branching, so showError, hideError and the listener all
            // read the new value through the getter.
            actualViewState = value
            when (value) {
                EkoEditText.ViewState.ERROR -> showError()
                else -> hideError()
            }
            // The listener fires on every assignment, including one that repeats the current
            // state.
            stateListener?.invoke(value)
        }
    var onPrefixClick: (() -> Unit)? = null
    val itemCode: String? = null
    private var style: EkoEditText.Style? = null

    private lateinit var label: CLMLabel

    private lateinit var editTextLabel: CLMLabel
    private lateinit var prefixLabel: CLMLabel
    private lateinit var prefixLayout: ConstraintLayout
    private lateinit var flagImage: ImageView
    private lateinit var inputIcon: ImageView

    private lateinit var imageRenderer: ImageRenderer
    private var labelResource: Int = 0
    private var labelEditTextResource: Int = 0

    private var hintResource: Int = 0
    private var errorTextResource: Int = 0

    private var shouldHideKeyboard: Boolean = true

    private var ime: Int = EditorInfo.IME_ACTION_DONE
    private var type: Int = InputType.TYPE_CLASS_TEXT
    private var minLines: Int = 1
    private var isRequired: Boolean = false
    private var continuousValidation: Boolean = false

    /**
     * [inputValidator]
     *
     * A validator. Sets state to [ViewState.FILLED] and [ViewState.EMPTY] or calls the [inputValidator] after each text change depending on the input.
     *
     * @see [inputValidator]
     */
    var inputValidator: ((String) -> EkoEditText.ViewState)? = null

    /**
     * [stateListener]
     *
     * Calls {@link stateListener) when a state is set.
     *
     * @see [ViewState]
     *
     */
    var stateListener: ((EkoEditText.ViewState) -> Unit)? = null

    /**
     * [setStateAutomatically]
     *
     * Flag is used to call {@link inputValidator} when the input loses focus.
     *
     * @see [inputValidator]
     * @see [ViewState]
     *
     */
    private var setStateAutomatically = false

    /**
     * [focusListener]
     *
     * Called on focus changes.
     *
     * @see [setOnFocusChangeListener]
     */
    var focusListener: ((Boolean) -> Unit)? = null

    /**
     * Invoked from the EditText's editor action listener whenever an IME action key is pressed.
     */
    var onImeClick: (() -> Unit)? = null

    init {
        // CHANGING animates this layout's size changes, such as the error view switching between
        // VISIBLE and GONE.
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        imageRenderer = injector(context).with(context).instance()
        // Fields declared below this init block with initializers (defaultInputBackground,
        // prefixCode) are assigned after it runs. Any field that getAttr writes must therefore be
        // declared above it, or its initializer would overwrite the XML value.
        getAttr(attrs, defStyle)
    }

    private fun getAttr(attrs: AttributeSet?, defStyle: Int) {
        // A resource id of 0 stands for an absent attribute throughout, and later init methods
        // treat 0 as "leave unset or hide".
        val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.EkoPrefixPhoneEditText,
                defStyle, 0
        )
        labelResource = a.getResourceId(R.styleable.EkoPrefixPhoneEditText_prefixLabelTextRes, 0)
        labelEditTextResource = a.getResourceId(R.styleable.EkoPrefixPhoneEditText_prefixEditTextLabelTextRes, 0)

        hintResource = a.getResourceId(R.styleable.EkoPrefixPhoneEditText_prefixHintTextRes, 0)
        errorTextResource = a.getResourceId(R.styleable.EkoPrefixPhoneEditText_prefixErrorTextRes, 0)

        ime = a.getInt(R.styleable.EkoPrefixPhoneEditText_android_imeOptions, EditorInfo.IME_ACTION_DONE)
        type = a.getInt(R.styleable.EkoPrefixPhoneEditText_android_inputType, InputType.TYPE_CLASS_TEXT)
        minLines = a.getInt(R.styleable.EkoPrefixPhoneEditText_android_minLines, 1)
        isRequired = a.getBoolean(R.styleable.EkoPrefixPhoneEditText_prefixSpinnerIsRequired, false)
        continuousValidation = a.getBoolean(R.styleable.EkoPrefixPhoneEditText_prefixContinuousValidation, false)
        setStateAutomatically = a.getBoolean(R.styleable.EkoPrefixPhoneEditText_prefixSetStateAutomatically, false)

        // Without this attribute, style stays null and every style method below does nothing.
        if (a.hasValue(R.styleable.EkoPrefixPhoneEditText_prefixEditTextStyle)) {
            style = styleContainer.fromKey(a.getResourceId(R.styleable.EkoPrefixPhoneEditText_prefixEditTextStyle, 0))
        }
        // The TypedArray must be recycled, and it cannot be read after this call.
        a.recycle()
    }

    /**
     * The framework calls this only when the view is inflated from XML. An instance built in code
     * never gets its views bound, listeners wired or state set.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        label = binding.viewPrefixPhoneEditTextEkoLabel
        editTextLabel = binding.viewPrefixPhoneInputEkoLabel
        prefixLabel = binding.viewPrefixPhoneEditTextEkoPrefixLabel
        inputIcon = binding.viewPrefixPhoneEditTextInputIcon
        editText = binding.viewPrefixPhoneEditTextEkoPhone
        errorText = binding.viewPrefixPhoneEditTextEkoErrorText
        flagImage = binding.viewPrefixPhoneEditTextEkoPrefixFlag
        prefixLayout = binding.viewPrefixPhoneEditTextEkoPrefix

        editText.imeOptions = ime
        editText.inputType = type

        editText.minLines = minLines
        // The background is captured before any state change so that hideError can restore it
        // later.
        defaultInputBackground = editText.background

        initInputId()

        initLabel(labelResource)
        initEditTextLabel(labelEditTextResource)
        initInputText(hintResource, type)
        initError(errorTextResource)
        initListeners()

        // This is assigned last because the setter calls hideError, which needs
        // defaultInputBackground, editText and label to be set already.
        state = EkoEditText.ViewState.EMPTY
    }
    private fun setStyle(style: EkoEditText.Style) {
        this.style = style
    }

    private fun initInputId() {
        // Adds this view's own id to the inflated EditText's id. Separate instances with different
        // ids therefore give their EditTexts different ids.
        editText.id += id
    }

    private fun initLabel(@StringRes textRes: Int) {
        // When no resource was given, the label is removed from layout rather than left empty.
        if (textRes != 0)
            label.text = context.getString(textRes)
        else label.visibility = GONE
    }

    private fun initEditTextLabel(@StringRes textRes: Int) {
        if (textRes != 0)
            editTextLabel.text = context.getString(textRes)
        else editTextLabel.visibility = GONE
    }


    /**
     * A hint is applied only when a resource exists. The when then compares the literal inputType
     * read from XML. For 20 it adds an end arrow drawable with 10 px padding. For 131073 it resets
     * only the raw input type. For 129 it moves the cursor to the end of the text.
     */
    private fun initInputText(@StringRes hintRes: Int, type: Int) {
        if (hintRes != 0)
            editText.hint = context.getString(hintRes)
        when (type) {
            20 -> {
                editText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.arrow_up,
                        0
                )
                editText.compoundDrawablePadding = 10
            }
            131073 -> editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            129 -> editText.setSelection(editText.length())
        }
    }

    private fun initError(@StringRes errorTextRes: Int) {
        // Without a resource, the error view keeps whatever text the layout defines.
        if (errorTextRes != 0) {
            errorText.text = context.getString(errorTextRes)
        }
    }

    private fun initListeners() {
        // The prefix layout, its label and its image all route to the same handler.
        prefixLayout.setOnClickListener {
            openPrefixPanel()
        }
        prefixLabel.setOnClickListener {
            openPrefixPanel()
        }
        binding.viewPrefixPhoneEditTextEkoPrefixImage.setOnClickListener {
            openPrefixPanel()
        }

        // Tapping the error view hides it but leaves state as ERROR.
        binding.viewPrefixPhoneEditTextEkoErrorView.setOnClickListener {
            hideError()
        }

        // Returning false leaves the action unconsumed, so the EditText's default handling still
        // runs after onImeClick.
        editText.setOnEditorActionListener { _, _, _ ->
            shouldHideKeyboard = false
            onImeClick?.invoke()

            false
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // With continuousValidation on, every change recomputes state. With it off, typing
            // only clears ERROR to EMPTY and never sets FILLED. For example, with no validator,
            // typing "5" gives FILLED, and deleting it gives EMPTY but never ERROR.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (continuousValidation) {
                    invalidateState(s.toString())
                } else if (state == EkoEditText.ViewState.ERROR) state = EkoEditText.ViewState.EMPTY
                // Called after the state update, so the callback sees the new state.
                onTextChange?.invoke(s.toString())
            }
        })

        // On focus loss, the icon is hidden, state is optionally recomputed, and the text colour
        // follows the resulting state.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                inputIcon.visibility = View.GONE
                if (setStateAutomatically) invalidateState(editText.text.toString())
                if (EkoEditText.ViewState.ERROR == state) {
                    setInputErrorStyle()
                } else setInputStyle()
            } else {
                inputIcon.visibility = View.VISIBLE
                // On focus gain, an ERROR state is reset to EMPTY, which hides the error view.
                // FILLED leaves the styling unchanged.
                when (state) {
                    EkoEditText.ViewState.EMPTY -> {
                        setInputFocusStyle()
                    }
                    EkoEditText.ViewState.ERROR -> {
                        state = EkoEditText.ViewState.EMPTY
                        setInputFocusStyle()
                    }
                    else -> {}
                }
                showKeyboard(editText)
            }
            // Notified last, after the state and styling for this focus change have been applied.
            focusListener?.invoke(hasFocus)
        }

        inputIcon.setOnClickListener {
            onIconClick?.invoke()
        }
        errorText.setOnClickListener {
            hideError()
        }
    }

    private fun openPrefixPanel() {
        // The keyboard is hidden before the callback runs, so whatever the callback opens is shown
        // without it.
        hideKeyboard(editText)
        onPrefixClick?.invoke()
    }

    private fun hideError() {
        binding.viewPrefixPhoneEditTextEkoErrorView.visibility = View.GONE
        // Restores the background captured in onFinishInflate, undoing the focus-error drawable
        // set by setInputErrorFocusStyle.
        binding.viewPrefixPhoneEditTextEkoPhone.background = defaultInputBackground
        setInputStyle()
    }

    /**
     * Cases are tried in order. The first uses the validator when forced and not continuous. The
     * second uses it when automatic or continuous validation is on. Otherwise non-empty text gives
     * FILLED, and empty text gives ERROR only if required and includeError, else EMPTY. For
     * example, required, no validator, "" and default arguments give EMPTY.
     */
    private fun invalidateState(inputText: String, includeError: Boolean = false, forceInvalidate: Boolean = false) {
        // The local copy lets the mutable nullable property be smart-cast and invoked as non-null.
        val inputValidator = inputValidator
        state = when {
            forceInvalidate and !continuousValidation && inputValidator != null -> inputValidator(inputText)
            (setStateAutomatically || continuousValidation) && inputValidator != null -> inputValidator(inputText)
            else -> when {
                inputText.isNotEmpty() -> EkoEditText.ViewState.FILLED
                isRequired && includeError -> EkoEditText.ViewState.ERROR
                else -> EkoEditText.ViewState.EMPTY
            }
        }
    }

    /**
     * Reading state before onFinishInflate assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actualViewState: EkoEditText.ViewState

    private var defaultInputBackground: Drawable? = null

    private fun setInputErrorStyle() {
        // Only the text colour and label style change here, and only when a style was resolved
        // from XML.
        style?.let {
            editText.setTextColor(
                    ContextCompat.getColor(context, it.errorColor)
            )
            label.setStyle(EkoLabelStyles.CAPTION_1_MEDIUM_BRAND_PRIMARY)
        }
    }

    private fun setInputStyle() {
        style?.let {
            editText.setTextColor(
                    ContextCompat.getColor(context, it.fontColor)
            )
            label.setStyle(EkoLabelStyles.CAPTION_1_MEDIUM_PRIMARY_TEXT)
        }
    }

    private fun setDisableStyle() {
        binding.viewPrefixPhoneEditTextEkoPhone.background = ContextCompat.getDrawable(context, R.drawable.background_input_view_input_disable)
    }

    private fun setInputFocusStyle() {
        style?.let {
            editText.setTextColor(
                    ContextCompat.getColor(context, it.fontColor)
            )
            label.setStyle(EkoLabelStyles.CAPTION_1_MEDIUM_PRIMARY_TEXT)
        }
    }

    /**
     * Views group hasFocus() is true when the EditText holds focus. In that case the background
     * also switches to the focus-error drawable.
     */
    private fun showError() {
        binding.viewPrefixPhoneEditTextEkoErrorView.visibility = View.VISIBLE
        setInputErrorStyle()
        when {
            hasFocus() -> setInputErrorFocusStyle()
            else -> setInputErrorStyle()
        }
    }

    private fun setInputErrorFocusStyle() {
        binding.viewPrefixPhoneEditTextEkoPhone.background = ContextCompat.getDrawable(context, R.drawable.background_input_view_input_focus_error)
    }

    /**
     * [setMaxLength]
     *
     * Limits input length.
     *
     */

    fun setMaxLength(max: Int) {
        // Delegates to the project's maxLength extension on the EditText.
        editText.maxLength(max)
    }

    fun setImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    fun hideKeyboard() {
        hideKeyboard(editText)
    }

    private var prefixCode: String? = null

    /**
     * A non-null id makes the flag visible and renders it. A null or empty id then hides it, so ""
     * is rendered but ends up GONE.
     */
    fun setPrefix(prefixCode: String, imageId: String?) {
        prefixLabel.text = prefixCode
        this.prefixCode = prefixCode
        if (imageId != null) {
            flagImage.visibility = View.VISIBLE
            imageRenderer.render(flagImage, imageId)
        }
        if (imageId == null || imageId.isEmpty()) flagImage.visibility = View.GONE
    }

    /**
     * setText triggers the TextWatcher, so validation and onTextChange run just as they do for
     * typed input.
     */
    fun setPhoneNumber(phoneNumber: String) {
        editText.setText(phoneNumber)
    }

    fun setValue(prefixCode: String, phoneNumber: String, imageId: String?) {
        // prefixCode is stored before setText, so an onTextChange callback that reads
        // getPhoneNumberWithPrefix already sees the new prefix.
        this.prefixCode = prefixCode
        editText.setText(phoneNumber)
        prefixLabel.text = prefixCode
        if (imageId != null) {
            flagImage.visibility = View.VISIBLE
            imageRenderer.render(flagImage, imageId)
        }
        if (imageId == null || imageId.isEmpty()) flagImage.visibility = View.GONE
    }

    fun getPhoneNumberPrefix(): String? {
        return prefixCode
    }

    /**
     * Joins prefix and number with no separator, so "+48" and "123" give "+48123". A null prefix
     * yields just the number.
     */
    fun getPhoneNumberWithPrefix(): String {
        return (prefixCode ?: "") + editText.text
    }

    fun getPhoneNumberWithoutPrefix(): String {
        return editText.text.toString()
    }


}
