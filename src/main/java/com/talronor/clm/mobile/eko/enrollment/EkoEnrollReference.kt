package com.talronor.clm.mobile.eko.enrollment

/** A page's view paired with a record id of it. */
data class EkoEnrollReference(val id: String, val view: android.view.View)
