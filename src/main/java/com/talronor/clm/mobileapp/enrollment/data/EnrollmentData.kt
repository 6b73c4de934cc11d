/*
 * Turns the enrollment form's records into the request fields. make reads each field by record id
 * and keeps the consent records (parent "permissions") apart from the rest, so an id such as
 * "email" can appear in both groups. The results fill plain fields plus the address and
 * permissions objects; make is open, so a subclass can read more.
 */
package com.talronor.clm.mobileapp.enrollment.data

/**
 * What an enrollment sends, made from the form's records (make): the member's fields by their ids,
 * the address (e-mail), the consents (the records of parent "permissions").
 */
open class EnrollmentData : CLMEnrollData {
    override var login: String? = null
    override var firstName: String? = null
    override var lastName: String? = null
    override var password: String? = null
    override var title: String? = null
    override var address: Any? = null
    override var permissions: Any? = null
    override var customerAttributes: List<SendAttributes>? = null
    override var g_recaptcha_response: String? = null
    override var birthDate: Long? = null
    override var gender: String? = null
    override var noIdentifier: Boolean? = null
    override var identifierId: Long? = null
    override var identifierNo: String? = null
    override var termsAndConditions: Boolean = false

    open fun make(enrollmentHelperList: List<EnrollRecordData>) {
        // Only non-permission records are read here, and an empty value counts as missing, so ""
        // never reaches the request.
        fun value(id: String) = enrollmentHelperList.find { it.id == id && it.parent != "permissions" }?.value?.takeIf { it.isNotEmpty() }
        fun consent(id: String) = getProper(enrollmentHelperList.find { it.id == id && it.parent == "permissions" }?.value ?: "")
        // Falls back to the e-mail record when the login record is missing or empty.
        login = value("login") ?: value("email")
        firstName = value("firstName")
        lastName = value("lastName")
        password = value("password")
        title = value("title")
        gender = value("gender")
        // A birth date that is not a whole number, such as "1990-01-01", leaves birthDate null.
        birthDate = value("birthDate")?.toLongOrNull()
        identifierNo = value("identifierNo")
        // Set after identifierNo, so a missing or empty number gives noIdentifier = true.
        noIdentifier = identifierNo == null
        termsAndConditions = getProper(value("termsAndConditions") ?: "")
        address = CLMAddress(value("email"), value("mobile"), value("city"))
        permissions = object : CLMPermissions {
            override var adverts = consent("adverts")
            override var email = consent("email")
            override var facebook = consent("facebook")
            override var info = consent("info")
            override var phone = consent("phone")
            override var post = consent("post")
            override var segmentation = consent("segmentation")
            override var sms = consent("sms")
            override var push = consent("push")
            override var removeAvatar: Boolean? = null
            // A missing consent record reads as "" and so as false.
            override var fbMessenger: Boolean? = consent("fbMessenger")
        }
    }

    /** A record's value as a yes/no: "true" (any case) is yes. */
    fun getProper(value: String): Boolean = value.equals("true", ignoreCase = true)

    /**
     * A member extension compiles to the same JVM method as getProper(String), so it needs another
     * JVM name.
     */
    @JvmName("getProperOf")
    fun String.getProper(): Boolean = getProper(this)
}
