/*
 * Tells the core how reward models are built and read. instantiate gives a fresh RewardImpl.
 * getClassMappings pairs each reward model interface with its stored class; readingModels takes
 * this kind of map so that Gson reads each interface into its concrete class.
 */
package com.talronor.clm.mobileapp.redemption.reward.data

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.RelatedRewards
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardCategory
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardImage
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.PricePlanImpl
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RelatedRewardsImpl
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardCategoryImpl
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImageImpl
import com.talronor.clm.mobileapp.redemption.reward.data.model.realm.RewardImpl

/** Rewards stored as RewardImpl; a stored reward keeps its wishlist flag until the next fetch sets it. */
class RewardModelHandler : ModelHandler<Reward> {
    override fun instantiate(): Reward = RewardImpl()

    /**
     * Covers the interfaces nested in a reward (price plans, images) as well as categories and
     * related rewards. A model interface left out here gets no adapter from readingModels, so
     * Gson's default handling, which cannot create an interface, applies.
     */
    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(
        Reward::class.java to RewardImpl::class.java,
        PricePlan::class.java to PricePlanImpl::class.java,
        RewardImage::class.java to RewardImageImpl::class.java,
        RewardCategory::class.java to RewardCategoryImpl::class.java,
        RelatedRewards::class.java to RelatedRewardsImpl::class.java
    )
}
