/*
 * Callback reporting a changed input value together with its string id.
 */
package com.talronor.clm.mobile.eko.enrollment

interface OnEnrollValueChangedListener {
    fun onValueChanged(id: String, value: String)
}
