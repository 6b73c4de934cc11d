/*
 * Builds an SmsVerificationCodeProviderImpl for a Kodein no-argument binding, taking its single
 * dependency from the same container.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.otp.SmsVerificationCodeProviderImpl
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object SmsVerificationCodeProviderFactory : (NoArgBindingKodein) -> SmsVerificationCodeProviderImpl {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): SmsVerificationCodeProviderImpl {

        // The dependency is resolved by the constructor parameter's type, so that type must be
        // bound.
        return SmsVerificationCodeProviderImpl(
                kodein.instance()
        )
    }
}
