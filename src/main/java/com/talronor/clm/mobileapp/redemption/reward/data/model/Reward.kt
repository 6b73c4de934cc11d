package com.talronor.clm.mobileapp.redemption.reward.data.model

import com.talronor.clm.mobileapp.core.Architecture
import java.util.Date

/**
 * A reward of the catalogue (GET me/rewards, GET rewards/{code}): its price plans, images and
 * category; inWishlist is set from the member's wishlist when the reward is fetched.
 */
interface Reward : Architecture.CascadeDeletable {
    val code: String
    val name: String
    val description: String
    val category: String
    val categoryName: String
    val categoryIndex: Int
    val catalogPosition: Int
    val advertProbability: Int
    var endDate: Date?
    val status: String?
    val partner: String?
    val partnerCode: String?
    val partnerName: String?
    val notRedeemableOnline: Boolean
    val theBestImageId: String?
    val largeImagesId: List<String>
    val images: List<RewardImage>
    val pricePlans: List<PricePlan>
    var inWishlist: Boolean
    val isInWishlist: Boolean get() = inWishlist

    companion object {
        const val CODE = "code"
        const val NAME = "name"
        const val CATEGORY = "category"
        const val POINTS = "pricePlans.points"
        const val FIELD_CATEGORY_INDEX = "categoryIndex"
        const val FIELD_CATALOG_POSITION = "catalogPosition"
        const val FIELD_ADVERT_PROBABILITY = "advertProbability"
        const val FIELD_PARTNER_CODE = "partnerCode"
        const val REWARD = "reward"
        const val REWARD_CATEGORY = "rewardCategory"
        const val REWARD_POINT_BALANCE = "rewardPointBalance"
        const val REWARD_PARTNER = "rewardPartner"
    }
}

/** One image of a reward. */
interface RewardImage {
    val imageId: String
}
