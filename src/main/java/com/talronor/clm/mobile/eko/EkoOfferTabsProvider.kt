/*
 * Supplies three offer tabs labelled all, active and special. Each tab gets its own fragment from
 * newInstance on the same offer layout, and only the extra number passed alongside tells the tabs
 * apart.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EkoOfferTabsProvider : (NoArgBindingKodein) -> MainOfferScreen.OfferTabs {
    override fun invoke(provider: NoArgBindingKodein): MainOfferScreen.OfferTabs {
        // The first tab passes no number, unlike the 1 and 2 given to the other two tabs, and a
        // new list of fragments is built on every call.
        return MainOfferScreen.OfferTabs(
            listOf(
                MainOfferScreen.OfferTab(
                    R.string.labels_offer_tab_all,
                    BaseFragment.newInstance(R.layout.screen_offer_eko)
                ),
                MainOfferScreen.OfferTab(
                    R.string.labels_offer_tab_active,
                    BaseFragment.newInstance(R.layout.screen_offer_eko, 1)
                ),
                MainOfferScreen.OfferTab(
                    R.string.labels_offer_tab_special,
                    BaseFragment.newInstance(R.layout.screen_offer_eko, 2)
                )
            )
        )
    }
}
