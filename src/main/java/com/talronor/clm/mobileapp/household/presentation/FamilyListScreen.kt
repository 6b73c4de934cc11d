/*
 * A custom view that shows the household's point balance above a pager with two fragment pages,
 * members and invitations. inject must run before render. It gets the presenter from the injector
 * for this view and its fragment, builds the pager on the fragment's child fragment manager and
 * links the tab strip to the pager. render only writes the balance text.
 */
package com.talronor.clm.mobileapp.household.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.tabs.TabLayout
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract

/**
 * The family screen of the core: the household's points over two pages, the members and the
 * invitations (the program's member list and invitation list screens).
 */
class FamilyListScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HouseholdContract.FamilyListView {

    /**
     * The navigation point that names the family list layout.
     */
    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_family_list)
    }

    override lateinit var presenter: HouseholdContract.FamilyListPresenter

    override fun inject(fragment: BaseFragment) {
        // The injector is given the view and the fragment as a pair, so the presenter it returns
        // is bound to both this screen and its hosting fragment.
        presenter = context.injector().with(Pair<HouseholdContract.FamilyListView, Fragment>(this, fragment)).instance()
        val tabs = listOf(
            HouseholdContract.FamilyTab(R.string.labels_household_members, BaseFragment.newInstance(R.layout.screen_member_list_eko)),
            HouseholdContract.FamilyTab(R.string.labels_household_invitations, BaseFragment.newInstance(R.layout.screen_member_invite_list_eko))
        )
        val pager = findViewById<ViewPager>(R.id.familyListPager)
        // The pages are fragments nested in the host fragment, so the adapter uses its child
        // fragment manager. The adapter reads tabs by position, so list order is page order: 0 is
        // members and 1 is invitations.
        pager.adapter = object : FragmentPagerAdapter(fragment.childFragmentManager) {
            override fun getItem(position: Int) = tabs[position].view
            override fun getCount() = tabs.size
            override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].titleRes)
        }
        // The tabs take their titles from getPageTitle, so this call needs the adapter to be set
        // first.
        findViewById<TabLayout>(R.id.familyListTabs).setupWithViewPager(pager)
    }

    override fun render(state: HouseholdContract.FamilyListViewState) {
        // The view model stores 0 when no balance is stored, so the text then reads "0".
        findViewById<TextView>(R.id.familyListPoints).text = state.totalPointsBalance.toString()
    }
}
