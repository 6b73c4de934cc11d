package com.talronor.clm.mobileapp.redemption.reward.data.model

/** A category of the catalogue (GET reward-categories); parentCategory makes the tree. */
interface RewardCategory {
    val code: String
    val name: String
    val parentCategory: String?
    val categoryIndex: Int

    companion object {
        const val CODE = "code"
    }
}
