/*
 * Kodein provider that assembles OtpUseCase from five untagged bindings: the error handler, the
 * OTP repository, the scheduler applier, the application state and OtpManager.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.otp.OtpUseCase
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object OtpUseCaseProvider : (NoArgBindingKodein) -> OtpUseCase {
    override fun invoke(binding: NoArgBindingKodein): OtpUseCase {
        // The repository is resolved by the OtpContract.OtpRepository interface, so OtpUseCase
        // gets whatever instance is bound to that interface.
        return OtpUseCase(
            binding.kodein.Instance(ErrorHandlerTypeRef(), null),
            binding.kodein.Instance(OtpContractRepositoryTypeRef(), null),
            binding.kodein.Instance(SchedulerApplierTypeRef(), null),
            binding.kodein.Instance(ApplicationStateTypeRef(), null),
            binding.kodein.Instance(OtpManagerTypeRef(), null)
        )
    }
}
