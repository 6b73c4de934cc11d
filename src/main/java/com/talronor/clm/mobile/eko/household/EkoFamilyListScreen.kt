/*
 * Hosts the household family screen: a collapsing app bar over a tab pager with a members tab and
 * an invitations tab, plus a points balance field. The view binding is created in onFinishInflate,
 * and inject has to come after it. Inject resolves the presenter through Kodein with this view and
 * its fragment, builds the two tab fragments, installs the pager adapter and links the tab layout.
 * It also registers this view as the app bar offset listener. From then on, scroll offsets drive
 * the small title and the fade of the root layout, while render pushes the presenter's state into
 * the points text.
 */
package com.talronor.clm.mobile.eko.household

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenFamilyListEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class EkoFamilyListScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr),
        HouseholdContract.FamilyListView,
        AppBarLayout.OnOffsetChangedListener{

    override lateinit var presenter: HouseholdContract.FamilyListPresenter

    private var baseFragment: BaseFragment? = null

    private lateinit var binding: ScreenFamilyListEkoBinding

    lateinit var tabs: List<HouseholdContract.FamilyTab>

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(
            R.layout.screen_family_list_eko)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds against the already inflated children; every other method reads binding, so none
        // of them may run before inflation finishes.
        binding = ScreenFamilyListEkoBinding.bind(this)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        //  Vertical offset == 0 indicates appBar is fully expanded.
        val percentage =
            (abs(verticalOffset)).toFloat() / binding.screenFamilyListAppBar.totalScrollRange.toFloat()
        // True only when fully collapsed, that is when the offset equals minus the range, so the
        // small title shows only then.
        if (binding.screenFamilyListAppBar.totalScrollRange.toFloat() + verticalOffset == 0f) {
            binding.screenFamilyListTitleSmall.visibility = View.VISIBLE
        } else {
            binding.screenFamilyListTitleSmall.visibility = View.INVISIBLE
        }

        // Keeps the small title equal to the page title of the currently selected tab.
        binding.screenFamilyListTitleSmall.text = binding.screenFamilyListFamilyPager.adapter?.getPageTitle(binding.screenFamilyListFamilyPager.currentItem)
        // Fades 1.5 times faster than the collapse: at 0.5 collapsed, alpha is 1 - 0.75 = 0.25,
        // and from two thirds collapsed on the negative result is clamped to 0.
        binding.screenFamilyListRootLayout.alpha = (1f - percentage*1.5f).run { if (this > 0f) this else 0f }
    }

    override fun init() {
        super<HouseholdContract.FamilyListView>.init()
    }

    override fun inject(fragment: BaseFragment) {
        super<HouseholdContract.FamilyListView>.inject(fragment)
        val injector = context.injector() as KodeinAwareBase
        // The presenter binding takes this view and the hosting fragment as its argument pair.
        presenter = injector.with(Pair<HouseholdContract.FamilyListView, Fragment>(this, fragment)).instance()
        baseFragment = fragment

        tabs = listOf(
                HouseholdContract.FamilyTab(R.string.labels_household_members, BaseFragment.newInstance(R.layout.screen_member_list_eko)),
                HouseholdContract.FamilyTab(R.string.labels_household_invitations, BaseFragment.newInstance(R.layout.screen_member_invite_list_eko))
        )
        // The child fragment manager ties the tab fragments to the hosting fragment's lifecycle.
        binding.screenFamilyListFamilyPager.adapter =
                FamilyPagerAdapter(
                        fm = fragment.childFragmentManager,
                        tabs = HouseholdContract.FamilyTabs(tabs),
                        context = context)

        // Tab labels come from the adapter's getPageTitle.
        binding.screenFamilyListTabLayout.setupWithViewPager(binding.screenFamilyListFamilyPager)

        binding.screenFamilyListAppBar.addOnOffsetChangedListener(this)

        // Hides the soft keyboard before leaving, so it does not stay open over the previous
        // screen.
        binding.back.setOnDebouncedClickListener {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(rootView.windowToken, 0)

            context.injector().kodein.instance<Architecture.Router>().previousScreen()
        }
    }

    override fun viewName(): String = super<HouseholdContract.FamilyListView>.viewName()

    override fun render(state: HouseholdContract.FamilyListViewState) {
      // Only the points balance is taken from the state.
      binding.screenFamilyListPointsNumber.text = state.totalPointsBalance.toString()
    }

    override fun showToast(message: String) {
        super<HouseholdContract.FamilyListView>.showToast(message)
    }

    override fun showSnackbar(message: String, rootView: View) {
        super<HouseholdContract.FamilyListView>.showSnackbar(message, rootView)
    }

    override fun showSnackbar(resId: Int, rootView: View) {
        super<HouseholdContract.FamilyListView>.showSnackbar(resId, rootView)
    }

    private class FamilyPagerAdapter(
            fm: FragmentManager,
            val tabs: HouseholdContract.FamilyTabs,
            val context: Context
    ) : FragmentPagerAdapter(fm) {

        /**
         * The order of the tabs list sets the page order: position 0 is members and position 1 is
         * invitations.
         */
        override fun getItem(position: Int): Fragment = tabs.fragmentsWithTitles[position].view

        override fun getCount(): Int = tabs.fragmentsWithTitles.size

        override fun getPageTitle(position: Int): CharSequence =
                context.resources.getString(tabs.fragmentsWithTitles[position].titleRes)
    }

}
