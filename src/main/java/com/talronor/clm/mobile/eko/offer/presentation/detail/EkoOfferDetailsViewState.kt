/*
 * Immutable screen state for the offer or coupon details, replaced through copy by the view model.
 */
package com.talronor.clm.mobile.eko.offer.presentation.detail

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.talronor.clm.mobileapp.offer.data.model.Offer

data class EkoOfferDetailsViewState(
    val offer: Offer? = null,
    val coupon: Coupon? = null,
    override val stateSync: String = "",
    override val stateNetwork: String = "",
    val loadingStateOffer: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
    val isOfferType: Boolean = false
) : BaseViewModel.ApplicationViewState
