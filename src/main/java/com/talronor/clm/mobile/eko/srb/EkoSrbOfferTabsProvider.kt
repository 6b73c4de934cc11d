/*
 * Supplies the offer screen's two tabs, each pairing a label string resource with a fragment built
 * for the same offer SRB layout.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object EkoSrbOfferTabsProvider : (NoArgBindingKodein) -> MainOfferScreen.OfferTabs {
    override fun invoke(provider: NoArgBindingKodein): MainOfferScreen.OfferTabs {
        // Both tabs use screen_offer_srb. They differ in their label and in the second tab passing
        // an extra 1 to newInstance, whereas the first uses the overload without it.
        return MainOfferScreen.OfferTabs(
                listOf(
                        MainOfferScreen.OfferTab(
                                R.string.labels_offer_tab_all, BaseFragment.newInstance(R.layout.screen_offer_srb)
                        ),
                        MainOfferScreen.OfferTab(
                                R.string.labels_offer_tab_active_special, BaseFragment.newInstance(R.layout.screen_offer_srb, 1)
                        )
                )
        )
    }
}
