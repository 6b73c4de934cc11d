/*
 * Builds the SRB dashboard's component controllers, resolving every model dependency from a Kodein
 * provider. Each controller wraps a freshly built model. The model's constructor arguments are
 * fetched with instance(), where Kodein infers the bound type from each parameter's declared type,
 * plus one fixed string literal per component. The offers and coupons models also pull a
 * dependency bound under the tag COMPLETABLE_COUPON_PARTNER.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.dashboard.connection.NetworkConnectionDashboardComponentController
import com.talronor.clm.mobile.eko.dashboard.connection.NetworkConnectionDashboardComponentModel
import com.talronor.clm.mobile.eko.dedicated.dashboard.EkoHeroImageDashboardComponentController
import com.talronor.clm.mobile.eko.dedicated.dashboard.EkoHeroImageDashboardComponentModel
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentController
import com.talronor.clm.mobile.eko.lottery.dashboard.EkoLotteryDashboardComponentModel
import com.talronor.clm.mobile.eko.offer.dashboard.EkoCouponsDashboardComponentController
import com.talronor.clm.mobile.eko.offer.dashboard.EkoCouponsDashboardComponentModel
import com.talronor.clm.mobile.eko.offer.dashboard.EkoOffersDashboardComponentController
import com.talronor.clm.mobile.eko.offer.dashboard.EkoOffersDashboardComponentModel
import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentController
import com.talronor.clm.mobile.eko.srb.dashboard.header.EkoSrbHeaderDashboardComponentModel
import com.talronor.clm.mobile.eko.srb.redemption.dashboard.EkoSrbRewardsDashboardComponentController
import com.talronor.clm.mobile.eko.srb.redemption.dashboard.EkoSrbRewardsDashboardComponentModel
import com.talronor.clm.mobile.eko.transaction.dashboard.EkoTransactionDashboardComponentController
import com.talronor.clm.mobile.eko.transaction.dashboard.EkoTransactionDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

/**
 * Exposed as a plain function so a Kodein binding can call it with its provider scope. Nothing is
 * cached, so each call creates new controllers and models.
 */
object EkoSrbDashboardComponentsProvider : (NoArgBindingKodein) -> List<DashboardComponentContract.DashboardComponentController> {
    override fun invoke(provider: NoArgBindingKodein): List<DashboardComponentContract.DashboardComponentController> {
        // Eight controllers are returned in a fixed order: header, network connection, hero image,
        // lottery, rewards, offers, coupons, transactions. Argument positions matter because each
        // instance() is resolved from the matching parameter's type. Reordering or changing a
        // model constructor therefore changes which bindings are looked up. A missing binding
        // makes Kodein throw when invoke runs, not at compile time. The header controller also
        // takes one injected dependency beside its model.
        return listOf(
                EkoSrbHeaderDashboardComponentController(EkoSrbHeaderDashboardComponentModel(provider.instance(), provider.instance(), provider.instance(), provider.instance(), provider.instance(), provider.instance(), "header", provider.instance(), provider.instance()), provider.instance()),
                NetworkConnectionDashboardComponentController(NetworkConnectionDashboardComponentModel(provider.instance(), "networkConnection")),
                EkoHeroImageDashboardComponentController(EkoHeroImageDashboardComponentModel(provider.instance(), provider.instance(), provider.instance(), provider.instance(), "heroImage")),
                EkoLotteryDashboardComponentController(EkoLotteryDashboardComponentModel(provider.instance(), provider.instance(), provider.instance(), "lottery")),
                EkoSrbRewardsDashboardComponentController(EkoSrbRewardsDashboardComponentModel(provider.instance(), provider.instance(), provider.instance(), provider.instance(), provider.instance(), provider.instance(), provider.instance(), "rewards")),
                EkoOffersDashboardComponentController(EkoOffersDashboardComponentModel(provider.instance(), provider.instance(), provider.instance("COMPLETABLE_COUPON_PARTNER"), provider.instance(), provider.instance(), provider.instance(), provider.instance(), "offers")),
                EkoCouponsDashboardComponentController(EkoCouponsDashboardComponentModel(provider.instance(), provider.instance("COMPLETABLE_COUPON_PARTNER"), provider.instance(), provider.instance(), provider.instance(), provider.instance(),"coupons")),
                EkoTransactionDashboardComponentController(EkoTransactionDashboardComponentModel(provider.instance(), provider.instance(), provider.instance(), provider.instance(), "transactions"))
        )
    }
}
