package com.talronor.clm.mobileapp.enrollment.data

/** One field of the enrollment form: its id, the group it belongs to (e.g. "permissions") and its value. */
data class EnrollRecordData(
    val id: String,
    var value: String? = null,
    val parent: String? = null
)
