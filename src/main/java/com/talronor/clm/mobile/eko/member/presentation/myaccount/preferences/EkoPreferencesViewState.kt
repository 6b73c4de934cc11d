package com.talronor.clm.mobile.eko.member.presentation.myaccount.preferences

import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails

/** The customer (its attributes' values) and the dynamic attributes' headers, in the server's order. */
data class EkoPreferencesViewState(
    val customerDetails: CustomerDetails? = null,
    val attributes: List<AttributeHeader> = emptyList(),
    override val stateNetwork: String? = null,
    override val stateSync: String? = null
) : BaseViewModel.ApplicationViewState
