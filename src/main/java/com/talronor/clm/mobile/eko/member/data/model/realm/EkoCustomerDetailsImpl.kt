package com.talronor.clm.mobile.eko.member.data.model.realm

import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import io.realm.RealmObject

/** The eko customer: the shared one with the eko consents. */
open class EkoCustomerDetailsImpl : CustomerDetails() {
    override var permissions: EkoCustomerPermissionsImpl? = null
}

/** The eko consents as the server gives them and local storage keeps them. */
open class EkoCustomerPermissionsImpl : RealmObject(), EkoPermissions {
    override var adverts: Boolean = false
    override var email: Boolean = false
    override var facebook: Boolean = false
    override var info: Boolean = false
    override var post: Boolean = false
    override var sms: Boolean = false
    override var phone: Boolean = false
    override var push: Boolean = false
    override var segmentation: Boolean = false
    override var viber: Boolean = false
}
