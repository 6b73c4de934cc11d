/*
 * Provides an EkoTierUseCase by resolving six untagged dependencies from the container. These are
 * the tier repository, application state, error handler, data synchronization manager, scheduler
 * applier and predicate factory. The lookups run in constructor order, so a missing binding fails
 * at the first one that cannot be resolved.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.domain.EkoTierUseCase
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EkoTierUseCaseProvider : (NoArgBindingKodein) -> EkoTierUseCase {
    /**
     * Takes no argument, so the container can call it whenever an EkoTierUseCase is requested; the
     * binding's scope decides whether the result is shared.
     */
    override fun invoke(kodein: NoArgBindingKodein): EkoTierUseCase =
        EkoTierUseCase(
                kodein.kodein.Instance(EkoTierUseCaseTierRepositoryTypeRef(), null),
                kodein.kodein.Instance(EkoTierUseCaseApplicationStateTypeRef(), null),
                kodein.kodein.Instance(EkoTierUseCaseErrorHandlerTypeRef(), null),
                kodein.kodein.Instance(EkoTierUseCaseDataSynchronizationManagerTypeRef(), null),
                kodein.kodein.Instance(EkoTierUseCaseSchedulerApplierTypeRef(), null),
                kodein.kodein.Instance(EkoTierUseCasePredicateFactoryTypeRef(), null)
        )
}
