package com.talronor.clm.mobileapp.redemption.reward.util

import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

/** The reward's price plans the member may buy with (those not limited to other members). */
fun Reward.getCustomerAvailablePricePlans(): List<PricePlan> = pricePlans.filter { it.customerAvailable }

@JvmName("customerAvailablePricePlans")
fun getCustomerAvailablePricePlans(reward: Reward): List<PricePlan> = reward.getCustomerAvailablePricePlans()
