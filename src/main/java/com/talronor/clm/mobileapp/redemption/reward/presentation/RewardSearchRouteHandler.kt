package com.talronor.clm.mobileapp.redemption.reward.presentation

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract

/** A reward found by the search (by code, or a result row) opens its details. */
class RewardSearchRouteHandler(private val router: Architecture.Router) : SearchContract.SearchComponentRouteHandler {

    override fun routeTo(id: String) =
        router.nextScreen(RewardContract.RewardDetailsRoute.RewardMoreDetailsRoute(RewardContract.RewardDetailsArgs(id)))

    override fun routeTo(item: Any) {
        (item as? RewardContract.RewardWithPrice)?.let { routeTo(it.reward.code) }
    }
}
