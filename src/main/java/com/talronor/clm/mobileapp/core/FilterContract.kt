package com.talronor.clm.mobileapp.core

import android.app.Application
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable

/**
 * The filter screen: it edits the filter data views a list screen publishes and, on "Show",
 * publishes them back so the list screen queries again.
 */
interface FilterContract {

    /** Opens the filter screen with filterOptions. */
    class FilterRoute(val filterOptions: FilterOptions) : Serializable

    /**
     * serviceComponentClass names the list being filtered (tag of its FilterProvider),
     * filterComponentClass the tag of its filter subject, itemClass the model it lists.
     */
    class FilterOptions(
        val serviceComponentClass: String,
        val filterComponentClass: String,
        val itemClass: Class<*>
    ) : Serializable

    /** Builds a list screen's filters and publishes them through filter. */
    interface CreateFilterView {
        var filter: BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>
        val disposables: CompositeDisposable

        fun initFilters(): BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>

        fun clearDisposable()
    }

    /** Counts the items a filter selection keeps, for the "Show (n)" button. */
    interface FilterProvider {
        fun getAmount(
            filterOptions: FilterOptions,
            filters: List<CLMFilterPredicate.FilterDataViewInterface>
        ): Single<Int>
    }

    interface FilterView : Architecture.Screen<FilterPresenter> {
        fun render(state: FilterViewState)
    }

    interface FilterPresenter : Architecture.Presenter {
        /** Publishes the chosen filters and closes the screen. */
        fun showFilter()

        /** Closes the screen, dropping the changes. */
        fun dismiss()

        /** Clears every choice. */
        fun resetCurrentFilter()

        /** Counts again what the current choices keep. */
        fun refreshAmountButton()

        /** The spinner entries of the given range types. */
        fun getFilterDateRangeType(types: List<FilterDateRangeType>): List<Dictionary>
    }

    abstract class FilterViewModel(app: Application) : BaseViewModel<FilterViewState>(app) {
        abstract fun showFilter()

        abstract fun dismiss()

        abstract fun resetCurrentFilter()

        abstract fun refreshAmount()
    }

    /**
     * amount is null until counted (and after a reset). renderFilters asks the view to rebuild the
     * list, isReset to clear what it shows; the view clears both once done.
     */
    data class FilterViewState(
        val filterDataViews: List<CLMFilterPredicate.FilterDataViewInterface> = emptyList(),
        var amount: Int? = null,
        val langCode: String? = null,
        var renderFilters: Boolean = false,
        var isReset: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    companion object {
        /** View types of the filter list. */
        const val ITEM_TYPE_SORT = 1
        const val ITEM_TYPE_FILTER_SINGLE_CHOICE = 2
        const val ITEM_TYPE_FILTER_MULTI_CHOICE = 3
        const val ITEM_TYPE_LABEL_EQUAL_LIST_VIEW = 4
        const val ITEM_TYPE_FILTER_RANGE = 5
        const val ITEM_TYPE_FILTER_DATE_RANGE = 6
        const val ITEM_TYPE_FILTER_MULTI_RANGE = 7
        const val ITEM_TYPE_TRANSACTION_TYPE_CHOICE = 8

        /** The ranges a date filter offers; Custom lets the user pick both dates. */
        enum class FilterDateRangeType(val code: String) {
            None("NONE"),
            Today("TODAY"),
            Yesterday("YESTERDAY"),
            Last_7_days("LAST_7_DAYS"),
            Last_30_days("LAST_30_DAYS"),
            Last_90_days("LAST_90_DAYS"),
            Custom("CUSTOM")
        }
    }
}
