package com.talronor.clm.mobile.eko.mgm

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails

/** The invitation text (CMS HTML with PHONE_NUMBER where the member's mobile goes) and the member. */
data class EkoInviteFriendViewState(
        val inviteFriendDescription: String? = null,
        val customerDetails: CustomerDetails? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED
) : BaseViewModel.ApplicationViewState
