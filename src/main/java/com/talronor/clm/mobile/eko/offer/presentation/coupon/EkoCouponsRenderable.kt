/*
 * Shows coupon search results as cards in a list view, with a skeleton layout and a card layout
 * set up first. setData must run before size or bindView are used: it replaces the stored coupon
 * and partner lists. size reports only the coupon count, so the list asks for one card per coupon.
 * bindView then fills one card from the coupon at the given position.
 */
package com.talronor.clm.mobile.eko.offer.presentation.coupon

import android.content.Context
import android.view.View
import androidx.core.view.isVisible

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemCouponCardEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoCouponsRenderable(
    val context: Context
) : SearchContract.SearchComponentRenderable {

    val dateFormatter : ClmDateFormatter = injector(context).instance()

    val imageRenderer: ImageRenderer = injector(context).with(context).instance()

    private var coupons: List<Coupon> = emptyList()
    private var partners: List<OfferContract.PartnerCoupon> = emptyList()

    override fun initializeListView(clmListView: CLMListView) {
        (clmListView as Architecture.CLMListView).setLayoutSkeleton(R.layout.item_coupon_card_skeleton, orientation = 1, count = 2)
        clmListView.setLayout(R.layout.item_coupon_card_eko)
    }

    override fun setData(data: SearchContract.SearchResultData) {
        // Smart cast: any other SearchResultData type throws ClassCastException here, before
        // either list is replaced, so the earlier data stays.
        data as OfferContract.CouponRenderableData
        coupons = data.coupons
        partners = data.partners
    }

    override val size: Int get() {
        return coupons.size
    }

    override fun bindView(view: View, position: Int) {
        ItemCouponCardEkoBinding.bind(view).run {
            // position must be below size (coupons.size), else IndexOutOfBoundsException.
            val coupon = coupons[position]
            val partner = partners.firstOrNull { it.partnerCode == coupon.partnerCode }

            // Uses the large image id, or the small one when the large id is null, with the
            // placeholder drawable passed along.
            imageRenderer.render(itemImage, coupon.largeImageId ?: coupon.smallImageId, R.drawable.placeholder_eko, false)
            // A null type name becomes an empty title, so a reused view never keeps the previous
            // coupon's text.
            itemTitle.text = coupon.typeName ?: ""

            // Visibility is set in both branches because reused card views may carry the previous
            // coupon's state.
            if (coupon.expiryDate != null) {
                itemEndDate.isVisible = true
                itemEndDate.text = context.getString(R.string.labels_coupon_end_date, dateFormatter.formatDate(coupon.expiryDate))
            } else {
                itemEndDate.isVisible = false
            }
        }
    }

}
