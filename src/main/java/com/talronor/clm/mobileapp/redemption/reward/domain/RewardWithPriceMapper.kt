/*
 * Maps each reward to the prices shown for it: a primary price in points and, when the chosen plan
 * allows, a secondary money price, picked from the reward's price plans. The single invoke method
 * walks the rewards in order and adds exactly one RewardWithPrice per reward, so the output
 * matches the input in size and order. A plan's missing currency symbol falls back to the caller's
 * main currency symbol.
 */
package com.talronor.clm.mobileapp.redemption.reward.domain

import com.talronor.clm.mobileapp.redemption.reward.RewardContract.RewardWithPrice
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price

/**
 * Implementing the function type lets callers pass or call this object like a plain function of
 * the rewards and the main currency symbol.
 */
internal object RewardWithPriceMapper : (List<Reward>, String) -> List<RewardWithPrice> {
    override fun invoke(rewards: List<Reward>, mainCurrencySymbol: String): List<RewardWithPrice> {
        val listRewardWithPrice = ArrayList<RewardWithPrice>(rewards.size)
        rewards.forEach { reward ->

            val pricePlans = reward.pricePlans.sortedByDescending { it.points }

            listRewardWithPrice.add(
                if (pricePlans.isNotEmpty()) {
                    // Prefer a non-dynamic plan in the default point type, then any non-dynamic plan,
                    // then the plan with the most points.
                    pricePlans.firstOrNull { it.pointType.isEmpty() && !it.isDynamic() }?.let { defaultPlan ->
                        RewardWithPrice(reward,
                            pricePrimary = Price(defaultPlan.pointsString(),
                                isDefaultCurrency = true),
                            priceSecondary = Price(defaultPlan.moneyString(),
                                defaultPlan.currencySymbol ?: mainCurrencySymbol))
                    } ?: pricePlans.firstOrNull { !it.isDynamic() }?.let { defaultPlan ->
                        if (defaultPlan.money != 0.0) {
                            RewardWithPrice(
                                reward,
                                pricePrimary = Price(
                                    defaultPlan.pointsString(),
                                    defaultPlan.pointType, defaultPlan.pointType.isEmpty(),
                                    defaultPlan.pointTypeName),
                                priceSecondary = Price(
                                    defaultPlan.moneyString(),
                                    defaultPlan.currencySymbol ?: mainCurrencySymbol)
                            )
                        } else {
                            RewardWithPrice(
                                reward,
                                pricePrimary = Price(
                                    defaultPlan.pointsString(),
                                    defaultPlan.pointType,
                                    defaultPlan.pointType.isEmpty(),
                                    defaultPlan.pointTypeName)
                            )
                        }
                    } ?: pricePlans[0].let { defaultPlan ->
                        RewardWithPrice(reward,
                            pricePrimary = Price(defaultPlan.pointsString(), defaultPlan.pointType,
                                defaultPlan.pointType.isEmpty(), defaultPlan.pointTypeName),
                            priceSecondary = Price(defaultPlan.maxMoney.toString(),
                                defaultPlan.currencySymbol ?: mainCurrencySymbol))
                    }

                } else {
                    // A reward without price plans still gets an entry, with an empty primary
                    // price value.
                    RewardWithPrice(
                        reward = reward,
                        pricePrimary = Price(value = "")
                    )
                }
            )
        }
        return listRewardWithPrice
    }
}
