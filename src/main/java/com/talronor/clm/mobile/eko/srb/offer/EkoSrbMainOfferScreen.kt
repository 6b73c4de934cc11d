/*
 * Hosts the srb offers view. Once inflated, the layout binds itself in onFinishInflate. inject
 * needs that binding: it resolves the presenter, wires the toolbar's search icon to it and
 * attaches a tab pager. render ignores the offer state, so this view draws nothing from it.
 */
package com.talronor.clm.mobile.eko.srb.offer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenOfferMainSrbBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen

/** The srb offers screen: toolbar with search, the tabs of ekoSrbDependency's OfferTabs and their pages. */
class EkoSrbMainOfferScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), EkoOfferContract.EkoMainOfferView {

    private lateinit var binding: ScreenOfferMainSrbBinding
    override lateinit var presenter: EkoOfferContract.EkoMainOfferPresenter

    companion object {
        /**
         * Navigation entry naming the layout that inflates this view.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_offer_main_srb)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs before inject, which uses binding; calling inject earlier would hit an
        // uninitialised lateinit.
        binding = ScreenOfferMainSrbBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        // The presenter is looked up by the (view, fragment) pair, so the injector can hand it
        // both.
        presenter = injector(context).with(Pair<EkoOfferContract.EkoMainOfferView, Fragment>(this, fragment)).instance()
        binding.toolbar.setTitle(R.string.labels_offer_title)
        binding.toolbar.setOnFirstRightIconClick { presenter.onSearchClick() }
        binding.toolbar.setFirstRightCustomIcon(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_search_eko))
        // The child fragment manager ties the page fragments to this screen's fragment rather than
        // to the activity. setupWithViewPager then builds one tab per adapter page.
        binding.viewPager.adapter = MainOfferScreen.OfferPagerAdapter(fragment.childFragmentManager, injector(context).instance(), context)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun render(state: OfferContract.OfferViewState) {}
}
