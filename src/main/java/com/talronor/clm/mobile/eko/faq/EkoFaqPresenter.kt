package com.talronor.clm.mobile.eko.faq

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import io.reactivex.rxkotlin.addTo

/** Hands the search box's text to the view model and each state to the screen. */
class EkoFaqPresenter(
    private val view: EkoFaqScreen,
    viewModel: EkoFaqViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<EkoFaqViewModel.FaqViewState, EkoFaqViewModel>(viewModel, uiEventHandler) {

    init {
        view.searchTextChanged().subscribe { viewModel.search(it) }.addTo(disposables)
    }

    override fun onViewStateChanged(state: EkoFaqViewModel.FaqViewState) = view.render(state)
}
