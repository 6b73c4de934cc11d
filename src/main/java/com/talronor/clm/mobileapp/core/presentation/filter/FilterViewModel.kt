/*
 * Lets the user edit a list's filters in place and undo those edits. The data views come from the
 * list's filter subject (looked up by filterComponentClass), sorted by position. The screen
 * mutates them directly. showFilter() marks which ones narrow the list and republishes the
 * subject's list, while dismiss() runs closures, captured at construction, that put the opening
 * values back. Counts come from an optional FilterProvider; only the latest request is kept, and
 * it is dropped on reset and on clear.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.app.Application
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.FilterContract.Companion.FilterDateRangeType
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.instanceOrNull
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Edits the filters of the list named by filterOptions: the screen changes the data views in
 * place; showFilter() publishes them to the list's filter subject, dismiss() puts back the values
 * they had when the screen opened.
 */
class FilterViewModel(
    app: Application,
    private val filterOptions: FilterContract.FilterOptions
) : FilterContract.FilterViewModel(app) {

    /**
     * Shared with the list: the data views below are the very objects this subject holds, so every
     * edit here changes them before anything is published.
     */
    private val filterSubject: BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> =
        injector(app).instance(filterOptions.filterComponentClass)

    /** The list's own counter, else the default one; without either the button shows no count. */
    private val filterProvider: FilterContract.FilterProvider? =
        injector(app).instanceOrNull<FilterContract.FilterProvider>(filterOptions.serviceComponentClass)
            ?: injector(app).instanceOrNull<DefaultFilterProvider>()

    /**
     * The same elements as the subject's value, only reordered by position; with no value yet the
     * screen has nothing to edit.
     */
    private val filterDataViews: List<CLMFilterPredicate.FilterDataViewInterface> =
        (filterSubject.value ?: emptyList()).sortedBy { it.position }

    /** Puts back the values the data views had when the screen opened. */
    private val restoreOpened: List<() -> Unit> = filterDataViews.map { remember(it) }

    /**
     * The pending count request; disposing it before a new one (or on reset) keeps an older result
     * from overwriting a newer state.
     */
    private var amountDisposable: Disposable? = null

    /**
     * The state is set before the first count request, so its callback copies a state that already
     * asks for the filters to be rendered.
     */
    init {
        setState(FilterContract.FilterViewState(filterDataViews = filterDataViews, renderFilters = true))
        refreshAmount()
    }

    /**
     * Carries the data views, so the screen has them even before init sets its own state.
     */
    override fun getDefaultViewState() = FilterContract.FilterViewState(filterDataViews = filterDataViews)

    /**
     * isActive is recomputed from the chosen values first, so subscribers see flags that match the
     * values; the subject's own list (in its original order) is re-sent as a new list, falling
     * back to the sorted views only when it has no value.
     */
    override fun showFilter() {
        filterDataViews.forEach { it.isActive = isActive(it) }
        filterSubject.onNext(filterSubject.value?.toList() ?: filterDataViews)
    }

    /**
     * Restores values and isActive only; nothing is published and the count is not asked for
     * again.
     */
    override fun dismiss() {
        restoreOpened.forEach { it() }
    }

    /**
     * The pending count is disposed so a late result cannot replace the cleared amount; no new
     * count is requested here.
     */
    override fun resetCurrentFilter() {
        filterDataViews.forEach { reset(it) }
        amountDisposable?.dispose()
        setState(state.copy(amount = null, renderFilters = true, isReset = true))
    }

    /**
     * Without a provider the amount stays as it is.
     */
    override fun refreshAmount() {
        val provider = filterProvider ?: return
        amountDisposable?.dispose()
        amountDisposable = provider.getAmount(filterOptions, filterDataViews)
            .subscribeWith(ViewModelSingleObserver<Int>(this, false) {
                setState(state.copy(amount = it, isReset = false)) // a render of the filters still due stays due
            })
    }

    override fun onCleared() {
        amountDisposable?.dispose()
        super.onCleared()
    }

    /** Whether the chosen values of a data view narrow the list (a sort never does). */
    private fun isActive(view: CLMFilterPredicate.FilterDataViewInterface): Boolean = when (view) {
        is CLMFilterPredicate.MultiChoiceFilterDataViewInterface -> view.itemList.any { it.isChecked }
        is CLMFilterPredicate.SingleChoiceFilterDataView -> view.itemList.any { it.isChecked }
        is CLMFilterPredicate.MultiChoiceExpandFilterDataView<*> -> view.itemList.any { anyChecked(it) }
        is CLMFilterPredicate.MultiRangeFilterDataView -> view.itemList.any { it.isChecked }
        is CLMFilterPredicate.RangeDateFilterDataView -> view.minValue != null || view.maxValue != null
        else -> view.isActive
    }

    /**
     * Looks down the whole tree: an unchecked parent with a checked grandchild still counts as
     * checked.
     */
    private fun anyChecked(item: CLMFilterPredicate.FilterDataExpandViewSingleItem): Boolean =
        item.isChecked || item.subList.any { anyChecked(it) }

    /** Unchecks every choice, opens ranges fully and empties dates; the sort stays as chosen. */
    private fun reset(view: CLMFilterPredicate.FilterDataViewInterface) {
        // A sort returns early, so its isActive flag is left as it was; types matched by no branch
        // only get isActive cleared.
        when (view) {
            is CLMFilterPredicate.SortDataView -> return
            is CLMFilterPredicate.MultiChoiceFilterDataViewInterface -> view.itemList.forEach { it.isChecked = false }
            is CLMFilterPredicate.SingleChoiceFilterDataView -> view.itemList.forEach { it.isChecked = false }
            is CLMFilterPredicate.MultiChoiceExpandFilterDataView<*> -> view.itemList.forEach { uncheck(it) }
            is CLMFilterPredicate.MultiRangeFilterDataView -> view.itemList.forEach { item ->
                item.isChecked = false
                // Each nested range goes through reset itself, so it is reopened and its own
                // isActive is cleared too.
                item.rangeFilterList.forEach { reset(it) }
            }
            is CLMFilterPredicate.RangeFilterDataView<*> -> resetRange(view)
            is CLMFilterPredicate.RangeDateFilterDataView -> {
                // Both ends cleared and no range type chosen means no date limit.
                view.minValue = null
                view.maxValue = null
                view.selectedRangeType = FilterDateRangeType.None
            }
        }
        // Reached by every view except a sort.
        view.isActive = false
    }

    /**
     * Opens the range: the start goes back to its lowest allowed value and the end is left unset.
     */
    private fun <T> resetRange(view: CLMFilterPredicate.RangeFilterDataView<T>) {
        view.startNumberValue = view.minNumberValue
        view.endNumberValue = null
    }

    /**
     * Unchecks the item and, recursively, every item under it.
     */
    private fun uncheck(item: CLMFilterPredicate.FilterDataExpandViewSingleItem) {
        item.isChecked = false
        item.subList.forEach { uncheck(it) }
    }

    /** Returns what puts back the current values of view. */
    private fun remember(view: CLMFilterPredicate.FilterDataViewInterface): () -> Unit {
        // Read now, before any edit, and put back after the values so it is not changed by them.
        val active = view.isActive
        // Each branch copies the values at once; the closure it returns only writes them back
        // later.
        val restoreValues: () -> Unit = when (view) {
            is CLMFilterPredicate.SortDataView -> {
                // Saved by index, so restoring relies on the tabs keeping their number and order.
                val checked = view.optionTabs.map { it.isChecked }
                val order = view.order
                val nameField = view.nameField
                ({
                    view.optionTabs.forEachIndexed { i, tab -> tab.isChecked = checked[i] }
                    view.order = order
                    view.nameField = nameField
                })
            }
            is CLMFilterPredicate.MultiChoiceFilterDataViewInterface -> rememberChecks(view.itemList)
            is CLMFilterPredicate.SingleChoiceFilterDataView -> rememberChecks(view.itemList)
            is CLMFilterPredicate.MultiChoiceExpandFilterDataView<*> ->
                rememberChecks(view.itemList.flatMap { tree(it) })
            is CLMFilterPredicate.MultiRangeFilterDataView -> {
                // A multi-range view needs both its item checks and the bounds of every nested
                // range.
                val checks = rememberChecks(view.itemList)
                // Uses remember itself, so each nested range also gets its isActive restored.
                val ranges = view.itemList.flatMap { it.rangeFilterList }.map { remember(it) }
                ({
                    checks()
                    ranges.forEach { it() }
                })
            }
            is CLMFilterPredicate.RangeFilterDataView<*> -> rememberRange(view)
            is CLMFilterPredicate.RangeDateFilterDataView -> {
                // Captured together, so the date range and its chosen type come back as one pair.
                val min = view.minValue
                val max = view.maxValue
                val type = view.selectedRangeType
                ({
                    view.minValue = min
                    view.maxValue = max
                    view.selectedRangeType = type
                })
            }
            else -> ({})
        }
        // Values first, then the flag, so the flag ends as it was at opening.
        return {
            restoreValues()
            view.isActive = active
        }
    }

    /**
     * Captures both ends, even when null, so a range that was open comes back open.
     */
    private fun <T> rememberRange(view: CLMFilterPredicate.RangeFilterDataView<T>): () -> Unit {
        val start = view.startNumberValue
        val end = view.endNumberValue
        return {
            view.startNumberValue = start
            view.endNumberValue = end
        }
    }

    /**
     * Snapshot by position; the restore writes checked[i] back to the item at index i.
     */
    private fun rememberChecks(items: List<CLMFilterPredicate.FilterDataViewSingleItemInterface>): () -> Unit {
        val checked = items.map { it.isChecked }
        return { items.forEachIndexed { i, item -> item.isChecked = checked[i] } }
    }

    /**
     * Flattens in pre-order: A with children B (holding C) and D gives [A, B, C, D], so every
     * level's checks are saved.
     */
    private fun tree(item: CLMFilterPredicate.FilterDataExpandViewSingleItem): List<CLMFilterPredicate.FilterDataExpandViewSingleItem> =
        listOf(item) + item.subList.flatMap { tree(it) }
}
