package com.talronor.clm.mobileapp.core.util.components

import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/** Tells whether a field holds text (blanks do not count): the current answer, then each change. */
class CLMFieldRequiredValidator {

    fun attachTo(field: CLMEditText): Observable<Boolean> =
        RxTextView.textChanges(field.editInputText).map { it.isNotBlank() }
}
