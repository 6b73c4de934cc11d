/*
 * Builds the state of a tier screen from the customer's tier, the next tier, a progress tracker,
 * the full tier list and two CMS pages. On construction it watches the sync flags, starts
 * refreshes of the same data, then subscribes to the local streams that feed the view state. Each
 * callback copies the current state and replaces only its own fields, so streams can emit in any
 * order without wiping each other's data. Every subscription is added to disposables.
 */
package com.talronor.clm.mobile.eko.member.presentation.tier

import android.app.Application
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.cms_pages.data.model.CmsPages
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.data.model.TierDataContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class EkoTierViewModel(val app: Application) : BaseViewModel<EkoTierViewState>(app) {

    private val useCase: MemberContract.MemberUseCase = injector(app).instance()
    private val tierUseCase: TierContract.TierUseCase = injector(app).instance()
    private val cmsPagesUseCase: CmsPagesContract.UseCase = injector(app).instance()
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager = injector(app).instance()

    /**
     * The sync check is subscribed before the refresh calls start, so the loading flags are
     * already observed while the updates run.
     */
    init {
        checkDataSynchronize()
        updateData()
        getData()
    }

    override fun getDefaultViewState(): EkoTierViewState {
        return EkoTierViewState()
    }

    private fun checkDataSynchronize(){
        val tracker = synchronizationUseCase.isLastUpdate(TierDataContract.ProgressTracker::class.java)
        val tiers = synchronizationUseCase.isLastUpdate(TierDataContract.Tier::class.java)
        // The two CMS pages are looked up by alias, with the same keys used later in updatePages
        // and getPages.
        val standardPage = synchronizationUseCase.isLastUpdate(CmsPages::class.java, CmsPages.ALIAS, "tier-description-standard")
        val premiumPage = synchronizationUseCase.isLastUpdate(CmsPages::class.java, CmsPages.ALIAS, "tier-description-premium")

        // combineLatest emits only once all four flags have emitted, then again on each change;
        // for example true, true, false, true gives LOADING, and only four true values give
        // LOADED.
        Observable.combineLatest(tracker,
            tiers,
            standardPage,
            premiumPage,
            {t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean -> t1 && t2 && t3 && t4})
            .subscribeWith(ViewModelObserver(this, func = {
                if (it) {
                    setState(getState().copy(loadingState = Architecture.CLMLoadingState.LOADED))
                } else {
                    setState(getState().copy(loadingState = Architecture.CLMLoadingState.LOADING))
                }
            }))
            .addTo(disposables)
    }

    /**
     * The four refreshes run on separate subscriptions, so a failing one shows its error without
     * cancelling the others.
     */
    private fun updateData(){
        tierUseCase.updateCustomerTiers()
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))
            .addTo(disposables)
        tierUseCase.updateProgressTrackers()
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))
            .addTo(disposables)
        cmsPagesUseCase.updatePages("tier-description-standard")
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))
            .addTo(disposables)
        cmsPagesUseCase.updatePages("tier-description-premium")
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))
            .addTo(disposables)
    }

    private fun getData(){
        tierUseCase.getCustomerTier()
            .switchMap {customerTier ->
                customerTier.value?.let {
                    tierUseCase.getNextCustomerTier(customerTier.value!!)
                        .map { nextCustomerTier -> Pair(customerTier, nextCustomerTier) }
                }?: kotlin.run { Observable.just(Pair(ClmOptional.of(null), ClmOptional.of(null))) }
            }
            .subscribeWith(ViewModelObserver(this, func = {
                setState(getState().copy(
                    tier = it.first.value,
                    nextTier = it.second.value
                ))
            }))
            .addTo(disposables)
        // Only the first tracker whose recognitionSchemaCode is "Default Schema" is kept. If none
        // matches, progressTracker is set to null.
        tierUseCase.getProgressTrackers()
            .subscribeWith(ViewModelObserver(this, func = {trackers ->
                val tracker = trackers.find { it.recognitionSchemaCode == "Default Schema" }
                setState(getState().copy(progressTracker = tracker))
            }))
            .addTo(disposables)
        tierUseCase.getTiers()
            .subscribeWith(ViewModelObserver(this, func = {
                setState(getState().copy(allTiers = it))
            }))
            .addTo(disposables)

        val standardPageUseCase = cmsPagesUseCase.getPages("tier-description-standard")
        val premiumPageUseCase = cmsPagesUseCase.getPages("tier-description-premium")

        // This emits only after both pages have emitted. Index 0 is the standard page and index 1
        // the premium page, and a missing page gives null content.
        Observable.combineLatest(standardPageUseCase, premiumPageUseCase,
            { t1: ClmOptional<CmsPages>, t2: ClmOptional<CmsPages> ->
            listOf(t1.value, t2.value)
        }).subscribeWith(ViewModelObserver(this, func = {list ->
            setState(getState().copy(standardTierContent = list.getOrNull(0)?.content, premiumTierContent = list.getOrNull(1)?.content))
        })).addTo(disposables)
    }
}
