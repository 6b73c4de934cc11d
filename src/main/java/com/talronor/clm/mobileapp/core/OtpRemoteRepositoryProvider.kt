/*
 * Kodein provider that creates the OtpRemoteRepository implementation from the container's
 * untagged Retrofit instance.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.otp.OtpRemoteRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object OtpRemoteRepositoryProvider : (NoArgBindingKodein) -> OtpRemoteRepository {
    override fun invoke(binding: NoArgBindingKodein): OtpRemoteRepository {
        // Retrofit.create builds a proxy from the interface's annotations, and each invocation of
        // this function builds a new proxy.
        return binding.kodein
            .Instance(RetrofitTypeRef(), null)
            .create(OtpRemoteRepository::class.java)
    }
}
