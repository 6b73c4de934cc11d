/*
 * Builds EkoRewardFilters for a Kodein no-argument binding from six container instances: the
 * Application, the parameters and reward use cases, a PredicateFactory, and observable streams of
 * customer balances and partner rewards.
 */
package com.talronor.clm.mobile.eko

import android.app.Application
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardFilters
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.Observable

class EkoRewardFiltersProvider: (NoArgBindingKodein) -> EkoRewardFilters {
    override fun invoke(provider: NoArgBindingKodein): EkoRewardFilters {
        // Both Observables are looked up by their full generic types, so each list type needs its
        // own binding; arguments follow constructor order.
        return EkoRewardFilters(
            provider.instance<Application>(),
            provider.instance<ParametersContract.ParametersUseCase>(),
            provider.instance<RewardContract.RewardUseCase>(),
            provider.instance<PredicateFactory>(),
            provider.instance<Observable<List<RewardContract.CustomerBalance>>>(),
            provider.instance<Observable<List<RewardContract.PartnerReward>>>()
        )
    }
}
