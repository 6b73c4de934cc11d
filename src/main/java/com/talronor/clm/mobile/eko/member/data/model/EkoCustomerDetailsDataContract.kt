/*
 * Holds the permissions payload type placed into SendCustomer when customer permissions are
 * edited.
 */
package com.talronor.clm.mobile.eko.member.data.model

import com.talronor.clm.mobile.eko.core.EkoPermissions

interface EkoCustomerDetailsDataContract {

    /**
     * All ten flags default to false, so any flag left out at construction is false. The flags are
     * var overrides of EkoPermissions, so the payload itself satisfies that interface.
     */
    class EkoSendPermissions(override var adverts: Boolean = false,
                             override var email: Boolean = false,
                             override var facebook: Boolean = false,
                             override var info: Boolean = false,
                             override var post: Boolean = false,
                             override var sms: Boolean = false,
                             override var phone: Boolean = false,
                             override var push: Boolean = false,
                             override var viber: Boolean = false,
                             override var segmentation: Boolean = false) : EkoPermissions

}
