/*
 * Builds the tiers screen's state from three streams, all started when the view model is created
 * and all added to its disposables. A one-off refresh of the member's tiers changes no state; the
 * observer is set to show its errors. Two storage streams each replace one part of the state on
 * every emission. Each emission of the schema's tiers replaces the tier list. Each emission of the
 * member's tier replaces the current tier and both header texts.
 */
package com.talronor.clm.mobileapp.member.presentation.tiers

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.R
import com.talronor.clm.mobileapp.member.TierContract
import io.reactivex.rxkotlin.addTo

/**
 * The tiers screen's view model: refreshes the member's tiers, then keeps the schema's tiers and the
 * member's tier in the state; the header names the member's tier and the date it holds until.
 */
class TiersViewModel(app: Application) : BaseViewModel<TierContract.TiersViewState>(app), TierContract.TiersViewModel {

    /**
     * Both dependencies are resolved by type from the application's Kodein injector when the view
     * model is built.
     */
    private val tierUseCase: TierContract.TierUseCase = injector(app).instance()
    private val dateFormatter: ClmDateFormatter = injector(app).instance()

    init {
        // This only triggers the refresh. Its result reaches the state through the two storage
        // streams below.
        tierUseCase.updateCustomerTiers()
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))
            .addTo(disposables)
        tierUseCase.getTiers()
            .subscribeWith(ViewModelObserver(this, func = { state = state.copy(tiers = it) }))
            .addTo(disposables)
        // The emitted value is an optional, and a null tier empties both headers. With an end
        // date, the description reads as the end-date label, a space, then the formatted date.
        // Without one, the description is an empty string.
        tierUseCase.getCustomerTier()
            .subscribeWith(ViewModelObserver(this, func = {
                val tier = it.value
                state = state.copy(
                    currentTier = tier,
                    titleHeader = tier?.name.orEmpty(),
                    descriptionHeader = tier?.endDate?.let { date ->
                        app.getString(R.string.labels_tier_end_date) + " " + dateFormatter.formatDate(date)
                    }.orEmpty()
                )
            }))
            .addTo(disposables)
    }

    /**
     * The state starts from the contract's defaults until the streams emit.
     */
    override fun getDefaultViewState() = TierContract.TiersViewState()
}
