/*
 * Builds a CurrencyUseCase for a no-argument Kodein binding by looking up each of its five
 * dependencies from the container through type tokens.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyUseCase
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object CurrencyUseCaseFactory : (NoArgBindingKodein) -> CurrencyUseCase {

    /**
     * Arguments go in CurrencyUseCase's constructor order, and each comes from the outer container
     * (kodein.kodein), so every one must be bound there.
     */
    override fun invoke(kodein: NoArgBindingKodein) = CurrencyUseCase(
        kodein.kodein.Instance(ParametersUseCaseTypeRef()),
        kodein.kodein.Instance(CurrencyRepositoryTypeRef()),
        kodein.kodein.Instance(ErrorHandlerTypeRef()),
        kodein.kodein.Instance(DataSynchronizationManagerTypeRef()),
        kodein.kodein.Instance(SchedulerApplierTypeRef())
    )
}
