/*
 * Binds offer cards for a search list: setData stores the offers, and size and bindView read them
 * by position. Each card shows an image, title and date, then either activation controls for
 * interactive offers or a progress bar for the others, which must be EkoOffer instances. Tapping
 * the activate button passes the offer code to the optional activate callback. initializeListView
 * sets up the list's skeleton and item layouts and must receive an Architecture.CLMListView.
 */
package com.talronor.clm.mobile.eko.offer.presentation

import android.content.Context
import android.view.View

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemOfferCardEkoBinding
import com.talronor.clm.mobile.eko.offer.data.EkoOffer
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoOffersRenderable constructor(
    val context: Context,
    val activate: ((code: String) -> Unit)? = null
) :
    SearchContract.SearchComponentRenderable {
    val dateFormatter: ClmDateFormatter = context.injector.kodein.instance()
    val imageRenderer: ImageRenderer = context.injector.with(context).instance()

    /**
     * Starts empty, so size is zero until setData runs; each setData replaces the whole list.
     */
    private var items: List<Offer> = listOf()

    override fun bindView(view: View, position: Int) {
        val binding = ItemOfferCardEkoBinding.bind(view)
        // The position must be a valid index into items. The large image is preferred, the small
        // one is the fallback, and the placeholder covers the case where neither gives an image.
        items[position].let { offer ->
            imageRenderer.render(
                binding.itemImage,
                offer.largeImageId ?: offer.smallImageId,
                R.drawable.placeholder_eko,
                false
            )
            binding.itemTitle.text = offer.name
            // For an accepted offer that has a completion date, that date is shown instead of the
            // end date.
            val endDate =
                if (offer.acceptedByUser && offer.completeDate != null) offer.completeDate else offer.endDate
            // When no date applies the label is cleared, so a reused view does not keep the date
            // of the offer it showed before.
            endDate?.also {
                binding.itemEndDate.text =
                    context.getString(R.string.labels_offer_end_date, dateFormatter.formatDate(it))
            } ?: kotlin.run { binding.itemEndDate.text = "" }
            // Interactive offers hide the progress tracker and show either the activate button
            // (not yet accepted) or the activated badge (accepted).
            if (offer.interactive) {
                binding.itemProgressTrackerRoot.root.visibility = View.GONE
                if (offer.acceptedByUser) {
                    binding.itemActivateButton.visibility = View.GONE
                    binding.itemActivatedRoot.root.visibility = View.VISIBLE
                } else {
                    binding.itemActivateButton.visibility = View.VISIBLE
                    binding.itemActivatedRoot.root.visibility = View.GONE
                }
            } else {
                binding.itemActivateButton.visibility = View.GONE
                binding.itemActivatedRoot.root.visibility = View.GONE
                // Non-interactive offers are cast to EkoOffer, so any other Offer type throws
                // ClassCastException here.
                offer as EkoOffer
                if (offer.progressTrackers.isNotEmpty()) {
                    binding.itemProgressTrackerRoot.root.visibility = View.VISIBLE
                    // Only the first tracker is shown, and a zero max skips the update so the
                    // division below never divides by zero.
                    if (offer.progressTrackers.first().maxValue.toInt() != 0) {
                        // Integer percentage with truncation, for example current 3 and max 8 give
                        // 3 * 100 / 8 = 37. Both values are converted to Int before dividing.
                        binding.itemProgressTrackerRoot.progressTracker.progress =
                            (offer.progressTrackers.first().currentValue).toInt() * 100 / offer.progressTrackers.first().maxValue.toInt()
                        binding.itemProgressTrackerRoot.progressTracker.max = 100
                        binding.itemProgressTrackerRoot.progressValueLabel.text =
                            offer.progressTrackers.first().currentValueText
                    }
                } else {
                    binding.itemProgressTrackerRoot.root.visibility = View.GONE
                }
            }
            // customClickAction may return null when the card has no activate button, and then no
            // listener is attached. Without an activate callback a tap does nothing.
            customClickAction(view)?.setOnDebouncedClickListener {
                activate?.invoke(offer.code)
            }

        }
    }

    /**
     * Rows are keyed by offer code, and data must be an Offer.
     */
    override fun getPrimaryKey(data: Any): String {
        return (data as Offer).code
    }

    override val size: Int get() = items.size

    override fun initializeListView(clmListView: CLMListView) {
        with(clmListView as Architecture.CLMListView) {
            setLayoutSkeleton(R.layout.item_offer_card_skeleton, orientation = 1, count = 2)
            setLayout(R.layout.item_offer_card_eko)
        }
    }

    override fun setData(data: SearchContract.SearchResultData) {
        // The search result must be OfferRenderableData, and its offers become the list that
        // bindView indexes.
        items = (data as OfferContract.OfferRenderableData).offers
    }

    override fun customClickAction(view: View): View? {
        return view.findViewById(R.id.itemActivateButton)
    }
}
