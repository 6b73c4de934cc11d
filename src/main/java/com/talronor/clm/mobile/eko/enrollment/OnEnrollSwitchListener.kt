/*
 * Callback reporting a toggled switch by its string id and state.
 */
package com.talronor.clm.mobile.eko.enrollment

interface OnEnrollSwitchListener {
    fun onViewSwitched(id: String, checked: Boolean)
}
