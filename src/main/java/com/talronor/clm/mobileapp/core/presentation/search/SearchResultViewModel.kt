/*
 * Keeps the result screen's state: the query as typed, plus the data the search use case streams
 * for it. The state is updated on each emission for as long as the subscription held in
 * disposables lives.
 */
package com.talronor.clm.mobileapp.core.presentation.search

import android.app.Application
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo

/** Runs searchQuery through the feature's search model and keeps what it finds, as it changes. */
class SearchResultViewModel(
    app: Application,
    override val searchQuery: SearchContract.SearchQuery
) : SearchContract.SearchResultViewModel(app) {

    private val useCase: SearchContract.SearchUseCase = injector(app).instance()

    init {
        useCase.observeData(searchQuery)
            .subscribeWith(ViewModelObserver<SearchContract.SearchResultData>(this) {
                // copy keeps the query, so each emission replaces only the data.
                setState(state.copy(data = it))
            })
            .addTo(disposables)
    }

    override fun getDefaultViewState() = SearchContract.SearchResultViewState(query = searchQuery.query)

    override fun performAction(action: Any) {
        // The action is scoped by the componentTag of the search args, so it reaches the feature
        // that produced the results. The Boolean result goes to ViewModelSingleObserver and is not
        // used here.
        useCase.performAction(searchQuery.searchArgs.componentTag, action)
            .subscribeWith(ViewModelSingleObserver<Boolean>(this))
            .addTo(disposables)
    }
}
