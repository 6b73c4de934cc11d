/*
 * Holds the state rendered by the transaction details screen: the transaction, its location, a
 * language code and the currency list, alongside the sync, network and loading fields required by
 * BaseViewModel.ApplicationViewState. Every field has a default, so an empty instance starts with
 * no data and is already LOADED.
 */
package com.talronor.clm.mobile.eko.transaction.details

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Currency
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.transaction.data.model.Transaction

data class EkoTransactionDetailsViewState(
    override val stateSync: String? = null,
    override val stateNetwork: String? = null,
    val transaction: Transaction? = null,
    val location: Location? = null,
    val langCode: String? = null,
    val currencies: List<Currency> = listOf(),
    override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED
) : BaseViewModel.ApplicationViewState
