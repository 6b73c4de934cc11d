/*
 * Forwards search-screen input to the view model or to navigation, and renders each state the view
 * model emits.
 */
package com.talronor.clm.mobileapp.core.presentation.search

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.BasePresenter

/**
 * Typing asks for suggestions; a suggestion leads where the feature's route handler says; a
 * confirmed query opens its results.
 */
class SearchPresenter(
    val view: SearchContract.SearchView,
    viewModel: SearchContract.SearchViewModel,
    val router: Architecture.Router,
    private val routeHandler: SearchContract.SearchComponentRouteHandler,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<SearchContract.SearchViewState, SearchContract.SearchViewModel>(viewModel, uiEventHandler),
    SearchContract.SearchPresenter {

    override fun onViewStateChanged(state: SearchContract.SearchViewState) {
        view.render(state)
    }

    override fun onQueryChanged(query: String) {
        // This runs on every change; the view model drops the previous suggestion request before
        // it starts a new one.
        viewModel.search(query)
    }

    override fun onSuggestionClicked(item: SearchContract.SearchItem.SearchSuggestionItem) {
        // Only the suggestion's id reaches the feature's handler, not the router.
        routeHandler.routeTo(item.id)
    }

    /** A blank query opens nothing. */
    override fun onSearchConfirmed(query: String) {
        if (query.isBlank()) return
        // The result route carries the query together with this screen's searchArgs, so the result
        // screen searches within the same feature. For example, "shoes" opens a result route for
        // "shoes".
        router.nextScreen(SearchContract.SearchResultRoute(SearchContract.SearchQuery(query, viewModel.searchArgs)))
    }
}
