package com.talronor.clm.mobileapp.member.data

/** What a row of My account (or of the preferences) stands for, so a tap knows where to lead. */
enum class MyAccountDetailsRecordTag {
    SALUTATION, FULL_NAME, CITY, BIRTH_DATE, GENDER, EMAIL, MOBILE_PHONE_NUMBER, CHANGE_PASSWORD, LOGOUT,
    REQUEST_IDENTIFIER, DYNAMIC_ATTRIBUTE, DYNAMIC_ATTRIBUTE_NONE_EDITABLE
}
