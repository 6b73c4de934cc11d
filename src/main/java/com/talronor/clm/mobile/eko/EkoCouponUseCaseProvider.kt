/*
 * Builds an EkoCouponUseCase for a Kodein no-argument binding by resolving its seven collaborators
 * from the container and passing them straight to the constructor.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.offer.domain.EkoCouponUseCase
import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.offer.OfferContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

/**
 * A stateless object, so the same function value can be registered wherever a no-argument binding
 * of this use case is needed.
 */
object EkoCouponUseCaseProvider: (NoArgBindingKodein) -> EkoCouponUseCase {
    override fun invoke(provider: NoArgBindingKodein): EkoCouponUseCase {
        // Arguments are matched by position, so their order must follow the EkoCouponUseCase
        // constructor; an instance call fails if its type has no binding.
        return EkoCouponUseCase(
            provider.instance<Architecture.ErrorHandler>(),
            provider.instance<OfferContract.CouponRepository>(),
            provider.instance<ParametersContract.ParametersUseCase>(),
            provider.instance<DataSynchronizationContract.DataSynchronizationManager>(),
            provider.instance<ApplicationContract.ApplicationState>(),
            provider.instance<Architecture.SchedulerApplier>(),
            provider.instance<PredicateFactory>()
        )
    }
}
