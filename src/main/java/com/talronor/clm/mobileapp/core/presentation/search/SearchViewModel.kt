package com.talronor.clm.mobileapp.core.presentation.search

import android.app.Application
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.disposables.Disposable

/** Keeps the typed query and the suggestions the feature's search model gives for it. */
class SearchViewModel(
    app: Application,
    override val searchArgs: SearchContract.SearchArgs
) : SearchContract.SearchViewModel(app) {

    private val useCase: SearchContract.SearchUseCase = injector(app).instance()

    private var suggestionsDisposable: Disposable? = null

    override fun getDefaultViewState() = SearchContract.SearchViewState()

    /** A blank query shows no suggestions; only the latest query's suggestions are kept. */
    override fun search(query: String) {
        suggestionsDisposable?.dispose()
        setState(state.copy(query = query, suggestions = emptyList()))
        if (query.isBlank()) return
        suggestionsDisposable = useCase.observeSuggestions(searchArgs, query)
            .subscribeWith(ViewModelObserver<List<SearchContract.SearchItem.SearchSuggestionItem>>(this) {
                setState(state.copy(suggestions = it))
            })
    }

    override fun onCleared() {
        suggestionsDisposable?.dispose()
        super.onCleared()
    }
}
