/*
 * Kodein provider that builds the data-layer OtpRepository from the untagged local repository
 * binding and the untagged OtpRemoteRepository binding.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.otp.OtpRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object OtpRepositoryProvider : (NoArgBindingKodein) -> OtpRepository {
    override fun invoke(binding: NoArgBindingKodein): OtpRepository {
        return OtpRepository(binding.kodein.Instance(LocalRepositoryTypeRef(), null), binding.kodein.Instance(OtpRemoteRepositoryTypeRef(), null))
    }
}
