/*
 * Supplies coupon rows to a CLM list view. initializeListView sets the loading skeleton and row
 * layout, setData stores coupons and partner coupons, and the list then reads size and calls
 * bindView for each row. Before setData, size is zero, so no rows are bound.
 */
package com.talronor.clm.mobileapp.offer.presentation.coupon

import android.content.Context
import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.model.CLMCardItem
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.R
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.talronor.clm.mobileapp.offer.databinding.CouponListItemBinding

class CouponsRenderable(val context: Context) : SearchContract.SearchComponentRenderable{

    private var coupons = emptyList<Coupon>()
    private var partners = emptyList<OfferContract.PartnerCoupon>()

    override fun initializeListView(clmListView: CLMListView) {
        (clmListView as Architecture.CLMListView).setLayoutSkeleton(R.layout.item_offer_list_skeleton, 0, 2)
        clmListView.setLayout(R.layout.coupon_list_item)
    }

    override fun setData(data: SearchContract.SearchResultData) {
        (data as OfferContract.CouponRenderableData).let {
            coupons = it.coupons
            partners = it.partners
        }
    }

    /**
     * The row count comes from coupons only; partners just supply images.
     */
    override val size: Int get() = coupons.size

    override fun bindView(view: View, position: Int) {
        val coupon = coupons[position]
        // The first partner with a matching partnerCode gives the card image; with no match the
        // image is null.
        val partner = partners.firstOrNull {it.partnerCode == coupon.partnerCode}
        with(CouponListItemBinding.bind(view)) {

            // In each card a null typeName becomes an empty name, the expiry date becomes newUntil
            // and the small image id becomes the badge.
            couponItem.render(
                CLMCardItem(
                    name = coupon.typeName ?: "",
                    type = view.context.getString(R.string.labels_cma_offer_coupons_coupon),
                    typeIcon = R.drawable.ic_coupon,
                    newUntil = coupon.expiryDate,
                    badge = coupon.smallImageId,
                    image = partner?.imageCode
                )
            )
        }
    }
}
