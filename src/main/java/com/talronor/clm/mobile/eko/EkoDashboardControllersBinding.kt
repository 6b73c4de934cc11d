/*
 * Builds the dashboard's component controllers from the Kodein container, in a fixed list: header,
 * network connection, reward top, lottery, coupons, offers, rewards and transactions. Each
 * controller wraps a model whose dependencies come from untyped instance() calls, so Kodein infers
 * each type from the constructor parameter in that position. Each model also gets a literal string
 * key. For most models the key is the last argument, but the header model has two more
 * dependencies after it. The coupons and offers models each take one dependency bound under the
 * tag "COMPLETABLE_COUPON_PARTNER". Every controller and model is newly constructed on each invoke
 * call.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.dashboard.connection.NetworkConnectionDashboardComponentController
import com.talronor.clm.mobile.eko.dashboard.connection.NetworkConnectionDashboardComponentModel
import com.talronor.clm.mobile.eko.dashboard.header.EkoHeaderDashboardComponentController
import com.talronor.clm.mobile.eko.dashboard.header.EkoHeaderDashboardComponentModel
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentController
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentModel
import com.talronor.clm.mobile.eko.offer.dashboard.EkoCouponsDashboardComponentController
import com.talronor.clm.mobile.eko.offer.dashboard.EkoCouponsDashboardComponentModel
import com.talronor.clm.mobile.eko.offer.dashboard.EkoOffersDashboardComponentController
import com.talronor.clm.mobile.eko.offer.dashboard.EkoOffersDashboardComponentModel
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardTopDashboardComponentController
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardTopDashboardComponentModel
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardsDashboardComponentController
import com.talronor.clm.mobile.eko.redemption.dashboard.EkoRewardsDashboardComponentModel
import com.talronor.clm.mobile.eko.transaction.dashboard.EkoTransactionDashboardComponentController
import com.talronor.clm.mobile.eko.transaction.dashboard.EkoTransactionDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

/**
 * As an object implementing a Kotlin function type, this single instance can be passed wherever a
 * function from NoArgBindingKodein to a controller list is expected.
 */
internal object EkoDashboardControllersBinding : (NoArgBindingKodein) -> List<DashboardComponentContract.DashboardComponentController> {
    /**
     * All lookups go through p1.kodein when invoke runs, so a type with no matching binding only
     * fails at that point. Because each untyped instance() is matched to its parameter's type by
     * position, reordering a model's constructor parameters changes which binding each call
     * resolves. Two parameters of the same type receive the same binding unless one is tagged.
     */
    override fun invoke(p1: NoArgBindingKodein): List<DashboardComponentContract.DashboardComponentController> {
        // listOf keeps the order written here, so anything iterating the result sees the header
        // controller first and the transactions controller last. The tagged call sits at the
        // second argument for coupons and the third for offers. Each position must match the
        // parameter that needs the tagged binding, or the untagged binding of that type is used
        // there instead. Only the header controller takes a dependency besides its model.
        return listOf(
                EkoHeaderDashboardComponentController(
                        EkoHeaderDashboardComponentModel(
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                "header",
                                p1.kodein.instance(),
                                p1.kodein.instance()
                        ),
                        p1.kodein.instance()),
                NetworkConnectionDashboardComponentController(
                        NetworkConnectionDashboardComponentModel(
                                p1.kodein.instance(),
                                "networkConnection"
                        )
                ),
                EkoRewardTopDashboardComponentController(
                        EkoRewardTopDashboardComponentModel(
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                "rewardTop"
                        )
                ),
                EkoLotteryDashboardComponentController(
                        EkoLotteryDashboardComponentModel(
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                "lottery"
                        )
                ),
                EkoCouponsDashboardComponentController(
                        EkoCouponsDashboardComponentModel(
                                p1.kodein.instance(),
                                p1.kodein.instance(tag = "COMPLETABLE_COUPON_PARTNER"),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                "coupons"
                        )
                ),
                EkoOffersDashboardComponentController(
                        EkoOffersDashboardComponentModel(
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(tag = "COMPLETABLE_COUPON_PARTNER"),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(), p1.kodein.instance(),
                                "offers"
                        )
                ),
                EkoRewardsDashboardComponentController(
                        EkoRewardsDashboardComponentModel(
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                "rewards"
                        )
                ),
                EkoTransactionDashboardComponentController(
                        EkoTransactionDashboardComponentModel(
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                p1.kodein.instance(),
                                "transactions"
                        )
                )
        )
    }

}
