package com.talronor.clm.mobileapp.enrollment.data

/** The kinds of enrollment form fields. */
enum class EnrollRecordType {
    ACCOUNT_DETAIL_TEXT, ACCOUNT_DETAIL_NUMBER, ACCOUNT_PASSWORD, BUTTON, DATA_PICKER, DIALOG_SPINNER, LABEL, SWITCH, CHECK
}
