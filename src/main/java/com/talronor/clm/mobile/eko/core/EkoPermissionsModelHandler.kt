/*
 * Supplies the concrete class behind the consent interfaces: new instances are
 * EkoCustomerPermissionsImpl.
 */
package com.talronor.clm.mobile.eko.core

import com.talronor.clm.mobile.eko.member.data.model.realm.EkoCustomerPermissionsImpl
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.model.Permissions

/** The eko consents model: Permissions (and EkoPermissions) are read and kept as EkoCustomerPermissionsImpl. */
class EkoPermissionsModelHandler : ModelHandler<Permissions> {

    override fun instantiate(): Permissions = EkoCustomerPermissionsImpl()

    /**
     * Both Permissions and EkoPermissions map to this single class, so asking for either type
     * yields the same implementation.
     */
    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(
        Permissions::class.java to EkoCustomerPermissionsImpl::class.java,
        EkoPermissions::class.java to EkoCustomerPermissionsImpl::class.java
    )
}
