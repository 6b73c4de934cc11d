/*
 * Supplies the reward filter subject by resolving EkoRewardFilters from the container and
 * returning what its initFilters call produces, so subscribers of the BehaviorSubject receive the
 * latest filter list.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardFilters
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.subjects.BehaviorSubject

class RewardFiltersSubjectProvider: (NoArgBindingKodein) -> BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> {
    override fun invoke(provider: NoArgBindingKodein): BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> {
        return provider.instance<EkoRewardFilters>().initFilters()
    }
}
