/*
 * Declares mutable enrollment fields as properties; each is nullable except termsAndConditions,
 * which implementations must always hold.
 */
package com.talronor.clm.mobileapp.enrollment.data

/**
 * address and permissions are typed Any?, leaving their shape open.
 */
interface CLMEnrollData {
    var login: String?
    var firstName: String?
    var lastName: String?
    var password: String?
    var title: String?
    var address: Any?
    var permissions: Any?
    var customerAttributes: List<SendAttributes>?
    var g_recaptcha_response: String?
    var birthDate: Long?
    var gender: String?
    var noIdentifier: Boolean?
    var identifierId: Long?
    var identifierNo: String?

    var termsAndConditions: Boolean
}
