/*
 * Custom view for the auctions tab. After inflation it binds its layout and wires the guest login
 * and register buttons to the presenter. inject() gets that presenter from the Kodein injector,
 * keyed by this view and its fragment. Each state the presenter pushes is drawn by render(), which
 * uses the login flag to choose between the guest panel and the list, and gives the list a
 * renderable over the state's auctions. inject() must run before any button is tapped, because the
 * click handlers read the lateinit presenter.
 */
package com.talronor.clm.mobile.eko.auction.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenAuctionListEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils

/** The auctions tab of the eko catalogue: the member's auctions, or for a guest the login panel. */
class EkoAuctionListScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), AuctionContract.AuctionsListView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_auction_list_eko)
    }

    override lateinit var presenter: AuctionContract.AuctionsListPresenter
    private lateinit var binding: ScreenAuctionListEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before the listeners below are set, and render() relies on it
        // later.
        binding = ScreenAuctionListEkoBinding.bind(this)
        binding.auctionList.setLayout(R.layout.item_auction_eko)
        binding.auctionAnonymousLoginButton.setOnClickListener { presenter.onLoginClicked() }
        binding.auctionAnonymousRegisterButton.setOnClickListener { presenter.onRegisterClicked() }
    }

    override fun inject(fragment: BaseFragment) {
        // The Pair of this view and its fragment is the argument the injector uses to build the
        // presenter.
        presenter = injector(context).with(Pair<AuctionContract.AuctionsListView, Fragment>(this, fragment)).instance()
    }

    override fun render(state: AuctionContract.AuctionsListViewState) {
        binding.auctionAnonymousView.visibility = if (state.isLoggedIn) View.GONE else View.VISIBLE
        binding.auctionList.visibility = if (state.isLoggedIn) View.VISIBLE else View.GONE
        binding.auctionList.render(object : Architecture.CLMListView.Renderable {
            override val size = state.auctions.size

            override fun bindView(view: View, position: Int) {
                val auction = state.auctions[position]
                view.findViewById<TextView>(R.id.itemTitle).text = auction.name
                // When an auction's point type name is empty, the generic points sign is used as
                // the price suffix instead.
                view.findViewById<TextView>(R.id.itemPrice).text = ClmTextUtils.getNumberFormattedString(auction.actualPrice,
                    suffix = auction.pointTypeName.ifEmpty { context.getString(R.string.labels_common_points_sign) })
            }

            // Clicks index into the same state snapshot the renderable was built from, so each
            // position matches the row that was drawn.
            override fun onItemClick(view: View, position: Int) = presenter.onAuctionClicked(state.auctions[position].code)
        })
    }
}
