/*
 * On creation, the view model subscribes to the stored CMS page for its alias and starts a
 * refresh; the two streams meet only in the shared view state. Subclasses fix the alias.
 * EkoCmsPagePresenter forwards every state to a render function that the screen supplies.
 */
package com.talronor.clm.mobile.eko.communication.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.cms_pages.data.model.CmsPages
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.rxkotlin.addTo

/**
 * A screen showing one CMS page (contact: "contact", about: "about"): the stored page, fetched again
 * in the app's language; loaded once the fetch ends, also when it fails (the error is shown).
 */
open class EkoCmsPageViewModel(app: Application, alias: String) : BaseViewModel<EkoCmsPageViewModel.CmsPageViewState>(app) {

    /**
     * The state starts as LOADING with no page. loadingState becomes LOADED once the refresh ends,
     * whether or not a page ever arrives.
     */
    data class CmsPageViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        val page: CmsPages? = null
    ) : ApplicationViewState

    private val useCase: CmsPagesContract.UseCase = app.injector().instance()

    init {
        // Each emission of the stored page replaces page in the state, so a later emission
        // overwrites an earlier one.
        useCase.getPages(alias).subscribeWith(ViewModelObserver(this) {
            setState(state.copy(page = it.value))
        }).addTo(disposables)
        // doOnTerminate runs on both completion and error, so the progress bar stops even when the
        // refresh fails; the observer shows the error.
        useCase.updatePages(alias, true)
            .doOnTerminate { setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED)) }
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR)).addTo(disposables)
    }

    override fun getDefaultViewState() = CmsPageViewState()
}

/**
 * Fixes the alias to "contact"; EkoContactScreen uses this subclass.
 */
class EkoContactViewModel(app: Application) : EkoCmsPageViewModel(app, "contact")

class EkoAboutViewModel(app: Application) : EkoCmsPageViewModel(app, "about")

/** Hands each state of the page's view model to the screen's render. */
class EkoCmsPagePresenter(
    viewModel: EkoCmsPageViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val render: (EkoCmsPageViewModel.CmsPageViewState) -> Unit
) : BasePresenter<EkoCmsPageViewModel.CmsPageViewState, EkoCmsPageViewModel>(viewModel, uiEventHandler) {

    override fun onViewStateChanged(state: EkoCmsPageViewModel.CmsPageViewState) = render(state)
}
