/*
 * A coordinator-layout view that lists offers and forwards user actions to an injected presenter.
 * The binding is created after inflation. inject gets the presenter and empty-list text from the
 * hosting fragment. init builds the list renderable with an activate-offer callback. Each render
 * call passes that state's offers to the renderable and the list, and maps item clicks back to
 * offers.
 */
package com.talronor.clm.mobile.eko.srb.offer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobile.eko.offer.presentation.EkoOffersRenderable
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenOfferSrbBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.components.CLMCoordinatorLayout
import com.talronor.clm.mobileapp.core.util.view.RenderableWrapper
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoSrbOfferScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CLMCoordinatorLayout(context, attrs, defStyleAttr), EkoOfferContract.EkoOfferView {

    private lateinit var binding: ScreenOfferSrbBinding

    override lateinit var presenter: EkoOfferContract.EkoOfferPresenter
    lateinit var offersRenderable: EkoOffersRenderable

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_offer_srb)
    }

    override fun init() {
        super.init()

        // The lambda reads presenter only when it is called, so a tap works as long as inject has
        // set presenter before it.
        val activateDiscount = { offerCode: String ->
            presenter.onPressedActivateOffer(offerCode)
        }

        val injector = injector(context)
        // The context paired with the callback is passed as the injection argument that produces
        // the renderable.
        offersRenderable = injector.with(context to activateDiscount).instance()
        offersRenderable.initializeListView(binding.offersList)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // init, inject and render all use binding, so they must run after this or the lateinit
        // read throws.
        binding = ScreenOfferSrbBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).with(Pair<EkoOfferContract.EkoOfferView, Fragment>(this, fragment)).instance()
        // tab is null when the arguments are missing or hold no Int under ARG_ADAPTER, and that
        // case falls to the else branch.
        val tab = fragment.arguments?.get(BaseFragment.ARG_ADAPTER) as? Int
        val placeholderText = when(tab){
            1 -> {
                context.getString( R.string.labels_offer_tab_all_empty)
            }
            else -> {
                context.getString(R.string.labels_offer_tab_all_empty)
            }
        }
        binding.offersList.setEmptyStatePlaceholderText(placeholderText)
    }

    override fun render(state: OfferContract.OfferViewState) {
        // The data is set before rendering so the wrapper draws this state's offers.
        offersRenderable.setData(OfferContract.OfferRenderableData(state.offers))
        binding.offersList.render(object : RenderableWrapper(offersRenderable) {
            override fun onItemClick(item: View, position: Int) {
                // position indexes the offers list captured from this render, so a click resolves
                // against the list that was shown.
                state.offers[position].let { offer: Offer ->
                    presenter.toDetails(offer.code)
                }
            }
        }, state.loadingState)
    }
}
