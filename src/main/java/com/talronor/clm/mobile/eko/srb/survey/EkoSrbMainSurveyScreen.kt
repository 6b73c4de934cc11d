/*
 * A custom ConstraintLayout that shows the survey screen as a toolbar over two swipeable tabs. It
 * binds its child views when inflated. The hosting fragment must then call inject, which builds
 * the presenter from a fragment-scoped view model and injected dependencies and fills the pager.
 * The pager adapter takes each tab's title and fragment from the SurveyTabs list, and the tab
 * layout copies its labels from the adapter.
 */
package com.talronor.clm.mobile.eko.srb.survey

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenSurveyMainSrbBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoSrbMainSurveyScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(
        context,
        attrs,
        defStyleAttr
    ), Architecture.Screen<EkoSrbMainSurveyPresenter>, BaseView {
    override lateinit var presenter: EkoSrbMainSurveyPresenter
    private lateinit var binding: ScreenSurveyMainSrbBinding
    protected lateinit var baseFragment: BaseFragment

    companion object {
        /**
         * Wraps this screen's layout resource as a navigation point.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_survey_main_srb)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the already inflated children of this view; inject reads the binding, so this
        // must run first.
        binding = ScreenSurveyMainSrbBinding.bind(this)

    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.labels_survey_title)
    }

    override fun inject(fragment: BaseFragment) {
        // Scoping to the fragment means a recreated view gets the same view model instance back.
        val viewModel = ViewModelProvider(fragment).get(EkoSrbMainSurveyViewModel::class.java)
        // Upcast so the argument given to with is typed as Architecture.CustomView, the type
        // Kodein uses to look up the factory.
        val baseScreen: Architecture.CustomView = this
        presenter = EkoSrbMainSurveyPresenter(
            this,
            context.injector().instance(),
            viewModel,
            context.injector().with(baseScreen).instance()
        )
        // Each inject call creates fresh fragment instances for both tabs.
        val tabs = createTabs()

        baseFragment = fragment
        initToolbar()

        // Pages go to the hosting fragment's child manager, so baseFragment must be set before
        // this line.
        binding.viewPager.adapter = SurveyPagerAdapter(baseFragment.childFragmentManager, tabs, context)
        // Tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Tab order is satisfaction first, then list; the second argument to newInstance matches each
     * tab's position, 0 and 1.
     */
    private fun createTabs(): SurveyTabs {
        return SurveyTabs(
            listOf(
                SurveyTab(
                    R.string.labels_survey_satisfaction_title, BaseFragment.newInstance(
                        R.layout.screen_survey_satisfaction_srb, 0
                    )
                ),
                SurveyTab(
                    R.string.labels_survey_title,
                    BaseFragment.newInstance(R.layout.screen_survey_list_srb, 1)
                )
            )
        )
    }

    fun render(state: EkoSrbMainSurveyViewState) {

    }

    class SurveyPagerAdapter(
        fm: FragmentManager,
        val tabs: SurveyTabs,
        val context: Context
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = tabs.fragmentsWithTitles[position].view

        override fun getCount(): Int {
            return tabs.fragmentsWithTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // A position outside 0 until getCount() throws IndexOutOfBoundsException.
            return context.resources.getString(tabs.fragmentsWithTitles[position].titleRes)
        }

    }

    data class SurveyTabs(
        val fragmentsWithTitles: List<SurveyTab>
    )

    data class SurveyTab(
        val titleRes: Int,
        val view: Fragment
    )

}
