/*
 * Internal factories that pass their arguments straight to the renderable and listener
 * constructors of this package. Each nullable langCode becomes an empty string through orEmpty, so
 * no constructor receives null. Extension forms let FilterScreen call them on the filter data
 * itself.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.widget.LinearLayout
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.presentation.CLMNonScrollExpandableListView
import com.talronor.clm.mobileapp.core.util.components.CLMEditText
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch

// The renderables and listeners FilterScreen builds for each kind of filter row.

internal fun List<CLMFilterPredicate.FilterDataViewInterface>.renderFilterRenderable(
    filterScreen: FilterScreen,
    langCode: String?,
    isReset: Boolean
): Architecture.CLMListView.Renderable = FilterRenderable(this, filterScreen, langCode.orEmpty(), isReset)

/**
 * toDate comes before fromDate, in the constructor's order; both share a type, so swapping them
 * still compiles.
 */
internal fun dateRangeTypeListener(
    dateRangeTypes: List<Dictionary>,
    rangeFilterDataView: CLMFilterPredicate.RangeDateFilterDataView,
    datePickerRoot: LinearLayout,
    screen: FilterScreen,
    toDate: CLMEditText,
    fromDate: CLMEditText
) = RangeDateFilterItemSelectedListener(dateRangeTypes, rangeFilterDataView, datePickerRoot, screen, toDate, fromDate)

/**
 * Sorting takes no language code.
 */
internal fun CLMFilterPredicate.SortDataView.logicSortRenderable(filterScreen: FilterScreen, itemList: CLMListView) =
    SortRenderable(this, filterScreen, itemList)

/**
 * The renderable draws its choices into itemList and works with searchView.
 */
internal fun CLMFilterPredicate.SingleChoiceFilterDataView.singleChoiceRenderable(
    filterScreen: FilterScreen,
    itemList: CLMListView,
    langCode: String?,
    searchView: CLMEditText
) = SingleChoiceFilterRenderable(this, filterScreen, itemList, langCode.orEmpty(), searchView)

/**
 * Takes the same arguments as singleChoiceRenderable, so the renderable and search listener of one
 * filter can share itemList and searchView.
 */
internal fun singleChoiceTextListener(
    typesFilterView: CLMFilterPredicate.SingleChoiceFilterDataView,
    filterScreen: FilterScreen,
    itemList: CLMListView,
    langCode: String?,
    searchView: CLMEditText
) = SingleChoiceFilterSearchListener(typesFilterView, filterScreen, itemList, langCode.orEmpty(), searchView)

/**
 * The multi-choice counterpart of singleChoiceRenderable.
 */
internal fun CLMFilterPredicate.MultiChoiceFilterDataViewInterface.multiChoiceRenderable(
    filterScreen: FilterScreen,
    itemList: CLMListView,
    langCode: String?,
    searchView: CLMEditText
) = MultiChoiceFilterRenderable(this, filterScreen, itemList, langCode.orEmpty(), searchView)

/**
 * Builds a MultiChoiceSearchHandler for the search box.
 */
internal fun multiChoiceTextListener(
    typesFilterView: CLMFilterPredicate.MultiChoiceFilterDataViewInterface,
    filterScreen: FilterScreen,
    itemList: CLMListView,
    langCode: String?,
    searchView: CLMEditText
) = MultiChoiceSearchHandler(typesFilterView, filterScreen, itemList, langCode.orEmpty(), searchView)

/**
 * A renderable for a single range choice.
 */
internal fun CLMFilterPredicate.FilterRangeChoiceSingleItem.multiRangeItemRenderable(
    filterScreen: FilterScreen,
    langCode: String?
) = FilterRangeItemRenderable(this, filterScreen, langCode.orEmpty())

/**
 * rangeItemList is a second list, beside itemList.
 */
internal fun CLMFilterPredicate.MultiRangeFilterDataView.multiRangeRenderable(
    filterScreen: FilterScreen,
    itemList: CLMListView,
    langCode: String?,
    searchView: CLMEditText,
    rangeItemList: CLMListView
) = MultiRangeFilterTypesRenderable(this, filterScreen, itemList, langCode.orEmpty(), searchView, rangeItemList)

/**
 * searchView comes before itemList here, as opposed to multiRangeRenderable; itemList and
 * rangeItemList share a type, so swapping them still compiles.
 */
internal fun multiRangeTextListener(
    typesFilterView: CLMFilterPredicate.MultiRangeFilterDataView,
    filterScreen: FilterScreen,
    searchView: CLMEditText,
    itemList: CLMListView,
    langCode: String?,
    rangeItemList: CLMListView
) = MultiRangeFilterSearchListener(typesFilterView, filterScreen, searchView, itemList, langCode.orEmpty(), rangeItemList)

/**
 * ArrayList(positions) copies the list, so later changes to the caller's list do not reach the
 * listener.
 */
internal fun CLMNonScrollExpandableListView.equalListParentTreeClick(positions: MutableList<Int>) =
    EqualListClickParentTree(this, ArrayList(positions))

/**
 * Only the integer range takes the switch; end view comes before start view.
 */
internal fun intRangeSeekbarChangeListener(
    switch: CLMSwitch,
    endView: CLMLabel,
    startView: CLMLabel,
    rangeFilter: CLMFilterPredicate.RangeFilterDataView<Int>
) = IntRangeSeekbarChangeListener(switch, endView, startView, rangeFilter)

/**
 * Unlike the integer version, takes no switch.
 */
internal fun doubleRangeSeekbarChangeListener(
    endView: CLMLabel,
    startView: CLMLabel,
    rangeFilter: CLMFilterPredicate.RangeFilterDataView<Double>
) = DoubleRangeSeekbarChangeListener(endView, startView, rangeFilter)
