package com.talronor.clm.mobileapp.enrollment.data

/**
 * One field of the enrollment form: its id (the id of its view on the page), its value, the group
 * it belongs to (e.g. "address", "permissions"), what kind of field it is, whether it must be
 * filled, the pattern it must match and the message shown when it does not ([hint]), its label,
 * the choices of a spinner or the policies of a password ([list]) and, for a birth date, the
 * minimum age.
 */
data class EnrollRecordData(
    val id: String,
    var value: String? = null,
    val hint: String? = null,
    val parent: String? = null,
    val fieldType: EnrollRecordType = EnrollRecordType.ACCOUNT_DETAIL_TEXT,
    val required: Boolean = false,
    val label: String? = null,
    val enabled: Boolean = true,
    val list: List<Any>? = null,
    val regex: Regex? = null,
    val minAge: Int? = null
) {
    /** The same record as the srb pages name its parts. */
    constructor(
        id: String,
        type: EnrollRecordType,
        text: String? = null,
        placeholder: String? = null,
        hint: String? = null,
        isMandatory: Boolean = false,
        helperText: String? = null,
        editable: Boolean = true,
        dictionaries: List<Any>? = null,
        regex: Regex? = null,
        minAge: Int? = null
    ) : this(id, text, placeholder, helperText, type, isMandatory, hint, editable, dictionaries, regex, minAge)
}
