/*
 * Builds a TotpUseCase from four collaborators, each looked up in the Kodein container by type
 * with no tag, and passed as repository, scheduler applier, application state and error handler.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.domain.totp.TotpUseCase
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object CoreDependency156 : (NoArgBindingKodein) -> TotpUseCase {
    /**
     * Each anonymous TypeReference subclass keeps its type argument at runtime, so Kodein can
     * match the binding by full type.
     */
    override fun invoke(binding: NoArgBindingKodein): TotpUseCase =
            TotpUseCase(binding.kodein.Instance(object : TypeReference<TotpContract.TotpRepository>() {}, null), binding.kodein.Instance(object : TypeReference<Architecture.SchedulerApplier>() {}, null), binding.kodein.Instance(object : TypeReference<ApplicationContract.ApplicationState>() {}, null), binding.kodein.Instance(object : TypeReference<Architecture.ErrorHandler>() {}, null))
}
