package com.talronor.clm.mobileapp.core

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Serializable

/**
 * Search in the stored data of one feature (rewards, offers, locations…): the search screen shows
 * suggestions while the user types, the result screen the items that match. Each feature binds,
 * under its component tag, a SearchComponentModel (what to search), a SearchComponentRenderable
 * (how a result looks) and a SearchComponentRouteHandler (where a tap leads).
 */
interface SearchContract {

    /** Opens the search screen of a feature. */
    class SearchRoute(val searchArgs: SearchArgs) : Serializable

    /** Opens the results of a query. */
    class SearchResultRoute(val searchQuery: SearchQuery) : Serializable

    /** componentTag names the feature; args is handed to its model (e.g. the user's position). */
    class SearchArgs(val componentTag: String, val args: Serializable? = null) : Serializable

    /** A query typed in the search screen of the feature named by searchArgs. */
    class SearchQuery(val query: String, val searchArgs: SearchArgs) : Parcelable, Serializable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(query)
            dest.writeSerializable(searchArgs)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SearchQuery> {
            override fun createFromParcel(source: Parcel): SearchQuery =
                SearchQuery(source.readString() ?: "", source.readSerializable() as SearchArgs)

            override fun newArray(size: Int): Array<SearchQuery?> = arrayOfNulls(size)
        }
    }

    sealed class SearchItem {
        /** A suggestion: id of the item it leads to and the text shown. */
        class SearchSuggestionItem(val id: String, val text: String) : SearchItem()
    }

    /** What a query found; items are the rows of the result list. */
    open class SearchResultData(val items: List<Any>)

    /** What a feature searches. */
    interface SearchComponentModel {
        /** The field suggestions and results are sorted by. */
        val nameFieldSort: String

        fun createFilterPredicate(query: String): Predicate

        fun observeSearchSuggestions(predicate: Predicate, args: Any?): Observable<List<SearchItem.SearchSuggestionItem>>

        fun observeData(predicate: Predicate, args: Any?): Observable<SearchResultData>
    }

    /** How a feature's results are drawn. */
    interface SearchComponentRenderable : Architecture.CLMListView.Renderable {
        fun initializeListView(clmListView: CLMListView)

        fun setData(data: SearchResultData)

        /** A view of the row that gets its own click (onCustomClicked with the item's key). */
        fun customClickAction(view: View): View? = null

        fun getPrimaryKey(data: Any): String? = null

        /** Fills the bottom button area; the returned action runs when the button is tapped. */
        fun initializeButtonView(layout: ViewGroup): (() -> Unit)? = null
    }

    /** A renderable whose rows offer actions (e.g. add to wishlist). */
    interface SearchItemActionProducer {
        fun setSearchItemActionReceiver(searchActionReceiver: SearchItemActionReceiver)
    }

    interface SearchItemActionReceiver {
        fun onSearchItemActionPerformed(action: Any)
    }

    /** Where a tapped suggestion (by id) or result (the item) leads. */
    interface SearchComponentRouteHandler {
        fun routeTo(id: String)

        fun routeTo(item: Any)
    }

    interface SearchRepository : Architecture.Repository {
        /** The model bound under componentTag. */
        fun getSearchComponentModel(componentTag: String): SearchComponentModel
    }

    interface SearchUseCase : Architecture.UseCase {
        fun observeSuggestions(searchArgs: SearchArgs, query: String): Observable<List<SearchItem.SearchSuggestionItem>>

        fun observeData(searchQuery: SearchQuery): Observable<SearchResultData>

        /** Hands a row action to the feature's model, when the model takes actions. */
        fun performAction(componentTag: String, action: Any): Single<Boolean>
    }

    interface SearchView : Architecture.Screen<SearchPresenter> {
        fun render(state: SearchViewState)
    }

    interface SearchPresenter : Architecture.Presenter {
        fun onQueryChanged(query: String)

        fun onSuggestionClicked(item: SearchItem.SearchSuggestionItem)

        /** Shows the results of query. */
        fun onSearchConfirmed(query: String)
    }

    data class SearchViewState(
        val query: String = "",
        val suggestions: List<SearchItem.SearchSuggestionItem> = emptyList(),
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    abstract class SearchViewModel(app: Application) : BaseViewModel<SearchViewState>(app) {
        abstract val searchArgs: SearchArgs

        abstract fun search(query: String)
    }

    interface SearchResultView : Architecture.Screen<SearchResultPresenter> {
        fun render(state: SearchResultViewState)
    }

    interface SearchResultPresenter : Architecture.Presenter {
        fun onItemClicked(item: Any)

        /** A row's own clickable view was tapped; primaryKey is the row item's key. */
        fun onCustomClicked(primaryKey: String)

        /** Opens the search screen again. */
        fun onSearchClicked()
    }

    /** data is null until the query has run. */
    data class SearchResultViewState(
        val query: String? = null,
        val data: SearchResultData? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    abstract class SearchResultViewModel(app: Application) : BaseViewModel<SearchResultViewState>(app) {
        abstract val searchQuery: SearchQuery

        abstract fun performAction(action: Any)
    }
}
