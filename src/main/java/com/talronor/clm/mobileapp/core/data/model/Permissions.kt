package com.talronor.clm.mobileapp.core.data.model

/** The member's consents, one flag a channel or use. */
interface Permissions {
    var adverts: Boolean
    var email: Boolean
    var facebook: Boolean
    var info: Boolean
    var post: Boolean
    var sms: Boolean
    var phone: Boolean
    var push: Boolean
    var segmentation: Boolean
}
