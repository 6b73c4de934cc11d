/*
 * Copies every base permission flag from an existing CLMPermissions and adds a viber flag, which
 * is never copied and starts false.
 */
package com.talronor.clm.mobile.eko.enrollment

import com.talronor.clm.mobileapp.enrollment.data.CLMPermissions

class EkoPermissions(permissions: CLMPermissions) : CLMPermissions {

    var viber: Boolean = false

    override var adverts: Boolean = false
    override var email: Boolean = false
    override var facebook: Boolean = false
    override var info: Boolean = false
    override var phone: Boolean = false
    override var post: Boolean = false
    override var segmentation: Boolean = false
    override var sms: Boolean = false
    override var push: Boolean = true

    /**
     * These nullable flags are copied as they are, so they may become null.
     */
    override var removeAvatar: Boolean? = false
    override var fbMessenger: Boolean? = false

    /**
     * Runs after the property initializers, so each default above, including push = true, is
     * replaced by the source value.
     */
    init {
        adverts = permissions.adverts
        email = permissions.email
        facebook = permissions.facebook
        info = permissions.info
        post = permissions.post
        sms = permissions.sms
        phone = permissions.phone
        segmentation = permissions.segmentation
        push = permissions.push
        removeAvatar = permissions.removeAvatar
        fbMessenger = permissions.fbMessenger
    }
}
