package com.talronor.clm.mobile.eko.core

import com.talronor.clm.mobileapp.core.data.model.Permissions

/** The eko consents: the shared ones and viber, the marketing consent. */
interface EkoPermissions : Permissions {
    var viber: Boolean
}
