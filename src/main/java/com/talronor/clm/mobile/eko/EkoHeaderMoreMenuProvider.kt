/*
 * Builds the header more-menu model by resolving all seven constructor arguments from Kodein when
 * the binding is invoked, and looks up the third argument under the forced balance-update tag.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.more.header.EkoHeaderMoreMenuComponentModel
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoHeaderMoreMenuProvider : (NoArgBindingKodein) -> EkoHeaderMoreMenuComponentModel {
    override fun invoke(provider: NoArgBindingKodein): EkoHeaderMoreMenuComponentModel {
        // The argument order must match the constructor, because each untagged lookup resolves by
        // its parameter's type alone.
        return EkoHeaderMoreMenuComponentModel(
            provider.instance(),
            provider.instance(),
            provider.instance(tag = MemberContract.UPDATE_BALANCE_FORCED),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance()
        )
    }
}
