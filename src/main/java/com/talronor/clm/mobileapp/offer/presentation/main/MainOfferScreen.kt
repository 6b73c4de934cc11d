package com.talronor.clm.mobileapp.offer.presentation.main

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The tabs of the offers screen: each a title and the fragment of its list. */
object MainOfferScreen {

    class OfferTab(@StringRes val titleId: Int, val fragment: Fragment)

    class OfferTabs(val tabs: List<OfferTab>)

    /** One page a tab, titled with the tab's title. */
    class OfferPagerAdapter(fragmentManager: FragmentManager, private val tabs: OfferTabs, private val context: Context) :
        FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = tabs.tabs.size

        override fun getItem(position: Int): Fragment = tabs.tabs[position].fragment

        override fun getPageTitle(position: Int): CharSequence = context.getString(tabs.tabs[position].titleId)
    }
}
