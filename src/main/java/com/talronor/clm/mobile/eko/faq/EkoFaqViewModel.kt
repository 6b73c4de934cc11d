/*
 * Holds the FAQ screen's state: the search text, the matching questions and a loading state. The
 * loading state starts as LOADING and turns LOADED when the one CMS update finishes. search can be
 * called any number of times; each call cancels the previous query, so only the newest text feeds
 * the state. Errors from the update are shown through ObserverConfig.SHOW_ERROR.
 */
package com.talronor.clm.mobile.eko.faq

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.cms_faq.CmsFaqContract
import com.talronor.clm.mobileapp.cms_faq.data.model.CmsFaq
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

/** The FAQ: the stored questions matching the search text, refreshed from the CMS once. */
class EkoFaqViewModel(app: Application) : BaseViewModel<EkoFaqViewModel.FaqViewState>(app) {

    data class FaqViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        val text: String = "",
        val faq: List<CmsFaq> = emptyList()
    ) : ApplicationViewState

    private val useCase: CmsFaqContract.UseCase = app.injector().instance()
    private var faqDisposable: Disposable? = null

    init {
        // The empty search runs before the update, so stored questions show while the refresh is
        // in progress.
        search("")
        useCase.updateFaq().subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR) {
            setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED))
        }).addTo(disposables)
    }

    override fun getDefaultViewState() = FaqViewState()

    fun search(text: String) {
        // Disposing the older query keeps its late results from overwriting those of a newer text.
        faqDisposable?.dispose()
        faqDisposable = useCase.getFaq(text).subscribeWith(ViewModelObserver(this) {
            // The text is saved with its results, so the state always shows which search produced
            // the list.
            setState(state.copy(text = text, faq = it))
        }).addTo(disposables)
    }
}
