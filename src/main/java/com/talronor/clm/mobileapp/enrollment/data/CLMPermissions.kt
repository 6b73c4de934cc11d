package com.talronor.clm.mobileapp.enrollment.data

/** The member's consents, as enrollment and the member's profile send them. */
interface CLMPermissions {
    var adverts: Boolean
    var email: Boolean
    var facebook: Boolean
    var info: Boolean
    var phone: Boolean
    var post: Boolean
    var segmentation: Boolean
    var sms: Boolean
    var push: Boolean
    var removeAvatar: Boolean?
    var fbMessenger: Boolean?
}
