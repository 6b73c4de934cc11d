package com.talronor.clm.mobileapp.redemption.reward.data.model

/** The rewards the server relates to a reward (GET rewards/{code}/related), by code. */
interface RelatedRewards {
    val code: String
    val relatedRewardsIds: List<String>

    companion object {
        const val CODE = "code"
    }
}
