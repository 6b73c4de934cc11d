/*
 * Custom ConstraintLayout view that shows an auction item's bid form and checks the typed bid as
 * it changes. inject must run before render or a click, since it supplies presenter and
 * imageRenderer. Each render fills the labels from the state, then swaps in a new text watcher
 * that captures that state. The watcher checks the minimum bid and the step multiple, toggles the
 * error and the confirm button, and reports the value to the presenter.
 */
package com.talronor.clm.mobile.eko.auction.presentation.bid

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewAuctionBidEkoBinding
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoAuctionBidScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BaseView, AuctionContract.AuctionBidView {
    /**
     * Assigned in inject, so a click before inject throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: AuctionContract.AuctionBidPresenter

    companion object {
        /**
         * Navigation entry built from this view's layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.view_auction_bid_eko)
    }
    
    lateinit var binding: ViewAuctionBidEkoBinding



    private lateinit var imageRenderer: ImageRenderer

    /**
     * Watcher added by the last render. The next render removes it, so watchers do not pile up and
     * stale state is not validated.
     */
    private var priceWatcher: TextWatcher? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bound here because the child views exist only once inflation has finished.
        binding = ViewAuctionBidEkoBinding.bind(this)
        initToolbar()
        binding.auctionBidConfirmButton.setOnDebouncedClickListener { presenter.onDoneClicked() }
    }

    override fun inject(fragment: BaseFragment) {
        super<AuctionContract.AuctionBidView>.inject(fragment)
        // The presenter is resolved with this view paired with the hosting fragment.
        presenter = injector(context).with<Pair<AuctionContract.AuctionBidView, Fragment>>(this to fragment).instance()
        imageRenderer = injector(context).with<Fragment>(fragment).instance()
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(context.getString(R.string.labels_auction_bid_title))
    }

    override fun render(state: AuctionContract.AuctionBidViewState) {


        binding.auctionBidPointsValue.text = ClmTextUtils.getNumberFormattedString(state.balance.value.toLongOrNull(), short = true, maxFractionDigits = 0)
        imageRenderer.render(binding.auctionBidImage, state.imageId, R.drawable.placeholder_eko, false)

        binding.auctionBidTitle.text = state.title

        // Suffix rule, repeated below: pointTypeName is used when pointType is non-empty,
        // otherwise the generic points sign string.
        binding.auctionBidStep.text = context.getString(R.string.labels_auction_bid_bid_step, ClmTextUtils.getNumberFormattedString(state.bidStep, suffix = state.pointType.takeIf { it.isNotEmpty() }?.let { state.pointTypeName } ?: context.getString(R.string.labels_common_points_sign)))
        // The old watcher is removed before setValue and the new one is added after it. So the
        // programmatic price update runs no validation and sends no onPriceChanged.
        priceWatcher?.let { binding.auctionBidPrice.editText.removeTextChangedListener(it) }
        binding.auctionBidPrice.setValue(ClmTextUtils.getNumberFormattedString(state.bidPrice))

        // isStartingPrice only selects which label wraps the same formatted actualPrice.
        binding.auctionBidActualPrice.text =
            if (state.isStartingPrice) context.getString(R.string.labels_auction_bid_start_price, ClmTextUtils.getNumberFormattedString(state.actualPrice, suffix = state.pointType.takeIf { it.isNotEmpty() }?.let { state.pointTypeName } ?: context.getString(R.string.labels_common_points_sign)))
            else context.getString(R.string.labels_auction_bid_actual_price, ClmTextUtils.getNumberFormattedString(state.actualPrice, suffix = state.pointType.takeIf { it.isNotEmpty() }?.let { state.pointTypeName } ?: context.getString(R.string.labels_common_points_sign)))

        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text that does not parse as a Double is ignored. The error state and the button
                // stay as they were, and the presenter is not notified.
                s.toString().toDoubleOrNull()?.run {
                    // Unless it is the starting price, a bid has to exceed the current price by at least one step
                    var actualPriceWithStep = state.actualPrice
                    // Example: actualPrice 100 with bidStep 10 gives a minimum of 110, or 100 when
                    // it is the starting price or the step is null.
                    if (state.bidStep != null && !state.isStartingPrice) actualPriceWithStep += state.bidStep!!

                    if (!isProperBidValue(givenValue = this, actualValue = actualPriceWithStep)) {
                        binding.auctionBidPrice.errorText.text = binding.auctionBidPrice.context.getString(R.string.labels_auction_action_bid_small, ClmTextUtils.getNumberFormattedString(actualPriceWithStep, suffix = state.pointType.takeIf { it.isNotEmpty() }?.let { state.pointTypeName } ?: binding.auctionBidPrice.context.getString(R.string.labels_common_points_sign)))
                        binding.auctionBidPrice.setState(EkoEditText.ViewState.ERROR)
                        binding.auctionBidConfirmButton.setButtonDisabled()
                    }
                    else {
                        // Multiples are counted from the minimum, not from zero. With a minimum of
                        // 110 and a step of 10, 130 passes (20 % 10 = 0) and 125 fails (15 % 10 =
                        // 5).
                        if (!isProperMultiplicity(givenValue = this, actualValue = actualPriceWithStep, state.bidStep)) {
                            binding.auctionBidPrice.errorText.text = binding.auctionBidPrice.context.getString(R.string.labels_auction_action_bid_multiplicity, ClmTextUtils.getNumberFormattedString(state.bidStep, suffix = state.pointType.takeIf { it.isNotEmpty() }?.let { state.pointTypeName } ?: binding.auctionBidPrice.context.getString(R.string.labels_common_points_sign)))
                            binding.auctionBidPrice.setState(EkoEditText.ViewState.ERROR)
                            binding.auctionBidConfirmButton.setButtonDisabled()
                        }
                        else binding.auctionBidConfirmButton.setButtonEnabled()
                    }
                    // Called for every parsable value, valid or not, after the UI has been
                    // updated.
                    presenter.onPriceChanged(this)
                }
            }

        }
        priceWatcher = watcher
        binding.auctionBidPrice.editText.addTextChangedListener(watcher)
    }

    fun isProperMultiplicity(givenValue: Double, actualValue: Double, bidStep: Double?): Boolean {
        // A null step accepts any value. Otherwise the Double remainder must be exactly zero.
        return if (bidStep == null) true else (givenValue - actualValue) % bidStep == 0.toDouble()
    }

    fun isProperBidValue(givenValue: Double, actualValue: Double): Boolean {
        // A bid equal to the minimum counts as valid.
        return givenValue >= actualValue
    }
}
