/*
 * Kodein provider that builds an OtpManager from the untagged Architecture.Router binding, which
 * it looks up through OtpManagerRouterTypeRef.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.otp.OtpManager
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object OtpManagerProvider : (NoArgBindingKodein) -> OtpManager {
    override fun invoke(binding: NoArgBindingKodein): OtpManager {
        return OtpManager(binding.kodein.Instance(OtpManagerRouterTypeRef(), null))
    }
}
