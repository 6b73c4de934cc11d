package com.talronor.clm.mobileapp.core.presentation.search

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.BasePresenter

/**
 * A tapped result leads where the feature's route handler says; the toolbar's search icon opens the
 * search again; row actions go to the feature's search model.
 */
class SearchResultPresenter(
    val view: SearchContract.SearchResultView,
    viewModel: SearchContract.SearchResultViewModel,
    val router: Architecture.Router,
    private val routeHandler: SearchContract.SearchComponentRouteHandler,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<SearchContract.SearchResultViewState, SearchContract.SearchResultViewModel>(viewModel, uiEventHandler),
    SearchContract.SearchResultPresenter, SearchContract.SearchItemActionReceiver {

    override fun onViewStateChanged(state: SearchContract.SearchResultViewState) {
        view.render(state)
    }

    /**
     * The bottom button reports an empty String after running its own action: nothing to route.
     */
    override fun onItemClicked(item: Any) {
        when {
            item is String && item.isEmpty() -> return
            item is String -> routeHandler.routeTo(item)
            else -> routeHandler.routeTo(item)
        }
    }

    override fun onCustomClicked(primaryKey: String) {
        routeHandler.routeTo(primaryKey)
    }

    override fun onSearchClicked() {
        router.nextScreen(SearchContract.SearchRoute(viewModel.searchQuery.searchArgs))
    }

    override fun onSearchItemActionPerformed(action: Any) {
        viewModel.performAction(action)
    }
}
