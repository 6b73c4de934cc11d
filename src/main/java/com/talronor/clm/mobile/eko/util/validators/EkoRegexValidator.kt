package com.talronor.clm.mobile.eko.util.validators

import android.text.InputFilter
import com.talronor.clm.mobile.eko.util.component.EkoEditText

/**
 * Checks an EkoEditText's text against [regex] as it changes: a match is FILLED, anything else is
 * ERROR with [errorMessage] under the input. Empty text is EMPTY, or ERROR with [emptyMessage]
 * when [required]. With [digitsOnly] the input takes digits only.
 */
class EkoRegexValidator(
    regex: String,
    private val required: Boolean = false,
    private val errorMessage: String? = null,
    private val emptyMessage: String? = null,
    private val digitsOnly: Boolean = false
) {
    private val pattern = Regex(regex)

    fun attachTo(editText: EkoEditText) {
        if (digitsOnly) {
            editText.editText.filters = editText.editText.filters + InputFilter { source, start, end, _, _, _ ->
                source.subSequence(start, end).filter { it.isDigit() }
            }
        }
        editText.inputValidator = { text -> validate(editText, text) }
    }

    private fun validate(editText: EkoEditText, text: String): EkoEditText.ViewState = when {
        text.isEmpty() && !required -> EkoEditText.ViewState.EMPTY
        text.isEmpty() -> error(editText, emptyMessage)
        pattern.matches(text) -> EkoEditText.ViewState.FILLED
        else -> error(editText, errorMessage)
    }

    private fun error(editText: EkoEditText, message: String?): EkoEditText.ViewState {
        message?.let { editText.setErrorText(it) }
        return EkoEditText.ViewState.ERROR
    }
}
