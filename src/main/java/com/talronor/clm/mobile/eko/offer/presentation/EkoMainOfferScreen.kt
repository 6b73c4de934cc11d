/*
 * Custom layout for the main offer screen that binds its inflated children. Once a fragment calls
 * inject, it obtains the presenter and offer tabs from the Kodein injector, sets up the toolbar
 * and wires a pager of offer tabs to the tab layout. inject depends on onFinishInflate having
 * already run, because it uses the binding.
 */
package com.talronor.clm.mobile.eko.offer.presentation

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenOfferMainEkoBinding
import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoMainOfferScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    EkoOfferContract.EkoMainOfferView {

    private lateinit var binding: ScreenOfferMainEkoBinding
    override lateinit var presenter: EkoOfferContract.EkoMainOfferPresenter
    lateinit var tabs: MainOfferScreen.OfferTabs
    protected lateinit var baseFragment: BaseFragment

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_offer_main_eko)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens after inflation, so the toolbar, viewPager and tabLayout exist. Touching
        // binding before this point throws UninitializedPropertyAccessException.
        binding = ScreenOfferMainEkoBinding.bind(this)
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.labels_offer_title)
        binding.toolbar.setOnFirstRightIconClick {
            presenter.onSearchClick()
        }
        binding.toolbar.setFirstRightCustomIcon(ContextCompat.getDrawable(context,  R.drawable.ic_search_eko))
    }

    override fun inject(fragment: BaseFragment) {
        // The pair of this view and the host fragment is the factory argument Kodein uses to
        // create the presenter.
        presenter = injector(context)
            .with(Pair<EkoOfferContract.EkoMainOfferView, Fragment>(this, fragment))
            .instance()
        tabs = injector(context).instance()
        baseFragment = fragment
        initToolbar()
        // The adapter uses the fragment's child fragment manager, so the tab pages live inside the
        // host fragment; baseFragment must be assigned before this line.
        binding.viewPager.adapter = MainOfferScreen.OfferPagerAdapter(baseFragment.childFragmentManager, tabs, context)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun render(state: OfferContract.OfferViewState) {}

}
