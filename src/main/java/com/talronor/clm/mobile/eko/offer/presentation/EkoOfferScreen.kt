/*
 * Offers-list screen view that binds its layout after inflation and is wired up by inject, which
 * receives the hosting fragment. inject resolves the presenter and a list renderable from the
 * injector, hands the list to the renderable and picks the empty-state text. render then feeds
 * each view state's offers and loading state to the list and sends row clicks to the presenter.
 * onFinishInflate must run before inject, and inject before render, because each uses lateinit
 * fields the earlier step sets.
 */
package com.talronor.clm.mobile.eko.offer.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenOfferEkoBinding
import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.components.CLMCoordinatorLayout
import com.talronor.clm.mobileapp.core.util.view.RenderableWrapper
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoOfferScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CLMCoordinatorLayout(context, attrs, defStyleAttr), EkoOfferContract.EkoOfferView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_offer_eko)
    }

    lateinit var offersRenderable: EkoOffersRenderable

    protected lateinit var baseFragment: BaseFragment
    override lateinit var presenter: EkoOfferContract.EkoOfferPresenter

    private lateinit var binding: ScreenOfferEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenOfferEkoBinding.bind(this)
    }

    override fun init() {
        super.init()
    }

    override fun inject(fragment: BaseFragment) {
        presenter = context.injector.with(Pair<EkoOfferContract.EkoOfferView, Fragment>(this, fragment)).instance()
        this.baseFragment = fragment
        // The lambda reads presenter when it is called, so activate taps on a row reach the
        // presenter resolved just above.
        val activate: (String) -> Unit = { presenter.onPressedActivateOffer(it) }
        offersRenderable = context.injector.with(Pair<Context, (String) -> Unit>(context, activate)).instance()

        offersRenderable.initializeListView(binding.offersList)

        // Empty-state text depends on the tab the list is shown in
        val emptyStateText = when (baseFragment.arguments?.get(BaseFragment.ARG_ADAPTER) as? Int) {
            // An ARG_ADAPTER of 1 picks the active-tab text and 2 the special-tab text; a missing,
            // non-Int or other value falls to the all-offers text.
            1 -> context.getString(R.string.labels_offer_tab_active_empty)
            2 -> context.getString(R.string.labels_offer_tab_special_empty)
            else -> context.getString(R.string.labels_offer_tab_all_empty)
        }
        binding.offersList.setEmptyStatePlaceholderText(emptyStateText)
    }

    override fun render(state: OfferContract.OfferViewState) {
        offersRenderable.setData(OfferContract.OfferRenderableData(state.offers))
        binding.offersList.render(object : RenderableWrapper(this.offersRenderable) {
            override fun onItemClick(item: View, position: Int) {
                // position indexes the offers of the state this wrapper was built for; a non-Offer
                // item there throws ClassCastException.
                val offer = state.offers[position] as Offer
                presenter.toDetails(offer.code)
            }
        }, state.loadingState)
    }
}
