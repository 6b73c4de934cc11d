/*
 * Realm-stored implementations of the reward catalogue's model interfaces, filled straight from
 * the server's JSON. Every constructor parameter has a default, so Realm and Gson can build each
 * class with no arguments. Where a JSON key differs from the Kotlin field name, the SerializedName
 * on the field maps it. List fields are kept as RealmList and shown to the interfaces as read-only
 * List views. A RewardImpl links its own image and price plan rows, so deleting a reward has to go
 * through cascadeDelete to remove them.
 */
package com.talronor.clm.mobileapp.redemption.reward.data.model.realm

import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.RelatedRewards
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardCategory
import com.talronor.clm.mobileapp.redemption.reward.data.model.RewardImage
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** The stored Reward; the JSON of the server reads straight into it. */
open class RewardImpl(
    @PrimaryKey
    override var code: String = "",
    override var name: String = "",
    override var description: String = "",
    override var category: String = "",
    override var categoryName: String = "",
    override var categoryIndex: Int = 0,
    override var catalogPosition: Int = 0,
    override var advertProbability: Int = 0,
    override var endDate: Date? = null,
    override var status: String? = null,
    override var partner: String? = null,
    override var partnerCode: String? = null,
    override var partnerName: String? = null,
    override var notRedeemableOnline: Boolean = false,
    override var theBestImageId: String? = null,
    @field:SerializedName("largeImagesId") var largeImages: RealmList<String> = RealmList(),
    @field:SerializedName("images") var imageList: RealmList<RewardImageImpl> = RealmList(),
    @field:SerializedName("pricePlans") var pricePlanList: RealmList<PricePlanImpl> = RealmList(),
    override var inWishlist: Boolean = false
) : RealmObject(), Reward {
    /**
     * Returns the managed RealmList itself rather than a copy, so readers see later changes to the
     * stored object; the two getters below work the same way.
     */
    override val largeImagesId: List<String> get() = largeImages
    override val images: List<RewardImage> get() = imageList
    override val pricePlans: List<PricePlan> get() = pricePlanList

    /**
     * Removes the linked image and price plan rows but not the reward row itself. Realm deletes no
     * linked objects along with their owner, so skipping this leaves those rows behind with
     * nothing pointing at them.
     */
    override fun cascadeDelete() {
        imageList.deleteAllFromRealm()
        pricePlanList.deleteAllFromRealm()
    }
}

/**
 * Has no primary key, so the same image id under two rewards is stored as two separate rows.
 */
open class RewardImageImpl(override var imageId: String = "") : RealmObject(), RewardImage

/**
 * Has no primary key, so each reward holds its own plan rows. customerAvailable defaults to true,
 * so a plan whose JSON omits the field counts as open to the member in
 * getCustomerAvailablePricePlans.
 */
open class PricePlanImpl(
    override var code: String = "",
    override var points: Long? = null,
    override var money: Double? = null,
    override var maxMoney: Double? = null,
    override var pointType: String = "",
    override var pointTypeName: String = "",
    override var paymentVariant: String? = null,
    override var discountType: String? = null,
    override var discountValue: Double? = null,
    override var currencySymbol: String? = null,
    override var endDate: Date? = null,
    override var customerAvailable: Boolean = true,
    override var moneyDynamicPricePlanUserSetting: Double? = null,
    override var pointsDynamicPricePlanUserSetting: Long? = null
) : RealmObject(), PricePlan

/**
 * Keyed by code, so no two stored categories share a code.
 */
open class RewardCategoryImpl(
    @PrimaryKey
    override var code: String = "",
    override var name: String = "",
    override var parentCategory: String? = null,
    override var categoryIndex: Int = 0
) : RealmObject(), RewardCategory

/**
 * Holds the codes of a reward's related rewards under that reward's own code; updateRewardDetails
 * builds it from the fetched related rewards.
 */
open class RelatedRewardsImpl(
    @PrimaryKey
    override var code: String = "",
    @field:SerializedName("relatedRewardsIds") var related: RealmList<String> = RealmList()
) : RealmObject(), RelatedRewards {
    override val relatedRewardsIds: List<String> get() = related
}

/** A member's review of a reward, sent with RewardsRepository.sendReview. */
open class RewardReview(var rating: Int = 0, var comment: String = "") : RealmObject()
