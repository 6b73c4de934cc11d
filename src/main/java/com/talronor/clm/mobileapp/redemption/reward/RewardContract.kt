package com.talronor.clm.mobileapp.redemption.reward

import java.io.Serializable

/** Rewards (the reward area adds the rest): the reward a details screen shows. */
interface RewardContract {

    data class RewardDetailsArgs(val rewardId: String, val goBackToBasket: Boolean = false) : Serializable
}
