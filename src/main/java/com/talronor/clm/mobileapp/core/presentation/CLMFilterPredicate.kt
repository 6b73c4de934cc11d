package com.talronor.clm.mobileapp.core.presentation

import com.talronor.clm.mobileapp.core.FilterContract.Companion.FilterDateRangeType
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import java.util.Date

/**
 * The filters a list screen offers, as the filter screen shows and edits them ("data views").
 * CLMMapperPredicateViewToDataBase turns the chosen values into a Predicate.
 */
class CLMFilterPredicate {

    /** One filter of the filter screen. nameField is the model field it filters on. */
    interface FilterDataViewInterface {
        val labelText: String
        val nameField: String
        val position: Int
        /** True when the filter narrows the list; the list screens count these. */
        var isActive: Boolean
        /** Tells the filters of one screen apart. */
        val packagePredicate: String?
        /** When set, shown instead of labelText. */
        val labelResourceId: Int?
    }

    /** One choice of a filter. */
    interface FilterDataViewSingleItemInterface {
        var isChecked: Boolean
        val labelText: String
        val labelResourceId: Int?
        /** What the choice keeps of the list when checked. */
        val predicate: Predicate?
    }

    open class FilterDataViewSingleItem(
        override var isChecked: Boolean,
        override val labelText: String,
        override val predicate: Predicate?,
        override val labelResourceId: Int? = null
    ) : FilterDataViewSingleItemInterface

    /** A node of a choice tree (e.g. categories); size is the number of items under it. */
    class FilterDataExpandViewSingleItem : FilterDataViewSingleItemInterface {
        override var isChecked: Boolean = false
        override var labelText: String = ""
        override val labelResourceId: Int? = null
        override var predicate: Predicate? = null
        var fieldValue: String = ""
        var size: Int = 0
        val subList: MutableList<FilterDataExpandViewSingleItem> = mutableListOf()
    }

    /** A sort tab; checked tab gives the order of the list. */
    class SortFilterDataViewSingleItem(
        isActive: Boolean,
        override val labelText: String,
        fieldValue: String,
        val order: Order = Order.ASCENDING,
        override val labelResourceId: Int? = null
    ) : FilterDataViewSingleItemInterface {

        constructor(defaultItem: Boolean, name: String, field: String, order: Order = Order.ASCENDING, id: Int) :
                this(defaultItem, name, field, order, labelResourceId = id)

        override var isChecked: Boolean = isActive
        val nameField: String = fieldValue
        override val predicate: Predicate? = null
        /** The list the sort applies to (its filters' packagePredicate). */
        var packagePredicate: String = ""
    }

    /** The sort tabs of a list; order and nameField follow the checked tab. */
    class SortDataView(
        groupName: String,
        sortField: String,
        dataView: List<SortFilterDataViewSingleItem>,
        override val position: Int,
        override var isActive: Boolean = false
    ) : FilterDataViewInterface {
        override val labelText: String = groupName
        override var nameField: String = dataView.firstOrNull { it.isChecked }?.nameField ?: sortField
        val optionTabs: List<SortFilterDataViewSingleItem> = dataView
        var order: Order = dataView.firstOrNull { it.isChecked }?.order ?: Order.ASCENDING
        override val packagePredicate: String? = null
        override val labelResourceId: Int? = null
    }

    /** A filter whose choices can be narrowed by a search text. */
    interface MultiChoiceFilterDataViewInterface : FilterDataViewInterface {
        val itemList: List<FilterDataViewSingleItem>
        /** The choices shown: those whose label contains searchText. */
        var displayedItemList: List<FilterDataViewSingleItem>
        var searchText: String
    }

    /** Keeps what any checked choice keeps. */
    open class MultiChoiceFilterDataView(
        override val labelText: String,
        override val nameField: String,
        override val itemList: List<FilterDataViewSingleItem>,
        override var isActive: Boolean = false,
        override val position: Int = 0,
        override val packagePredicate: String? = null,
        labelId: Int? = null
    ) : MultiChoiceFilterDataViewInterface {
        override val labelResourceId: Int? = labelId
        override var displayedItemList: List<FilterDataViewSingleItem> = itemList
        override var searchText: String = ""
    }

    /** Keeps what every checked choice keeps. */
    class MultiChoiceFilterAndDataView(
        labelText: String,
        nameField: String,
        itemList: List<FilterDataViewSingleItem>,
        isActive: Boolean = false,
        position: Int = 0,
        packagePredicate: String? = null,
        labelId: Int? = null
    ) : MultiChoiceFilterDataView(labelText, nameField, itemList, isActive, position, packagePredicate, labelId)

    /** Transaction types, shown as a list of check boxes. */
    class MultiChoiceTransactionFilterDataView(
        labelText: String,
        nameField: String,
        itemList: List<FilterDataViewSingleItem>,
        position: Int = 0,
        packagePredicate: String? = null
    ) : MultiChoiceFilterDataView(labelText, nameField, itemList, false, position, packagePredicate)

    /** At most one choice is checked. */
    class SingleChoiceFilterDataView(
        override val labelText: String,
        override val nameField: String,
        val itemList: List<FilterDataViewSingleItem>,
        override var isActive: Boolean = false,
        override val position: Int = 0,
        override val packagePredicate: String? = null,
        override val labelResourceId: Int? = null
    ) : FilterDataViewInterface {
        var displayedItemList: List<FilterDataViewSingleItem> = itemList
        var searchText: String = ""
    }

    /** A tree of choices (e.g. categories); size is the number of items in the whole list. */
    class MultiChoiceExpandFilterDataView<T : FilterDataExpandViewSingleItem>(
        name: String,
        override val nameField: String,
        override val position: Int,
        override var isActive: Boolean,
        override val packagePredicate: String?,
        val itemList: List<T>,
        val size: Int
    ) : FilterDataViewInterface {
        override val labelText: String = name
        override val labelResourceId: Int? = null
    }

    /**
     * A range between minNumberValue and maxNumberValue; the user picks startNumberValue to
     * endNumberValue (null end = up to the maximum). defaultNumberValue, when set, offers the
     * "my balance" range 0..default.
     */
    class RangeFilterDataView<T>(
        override val labelText: String,
        override val nameField: String,
        override val position: Int,
        override var isActive: Boolean,
        override val packagePredicate: String?,
        var startNumberValue: T?,
        var endNumberValue: T?,
        val maxNumberValue: T?,
        val minNumberValue: T?,
        val defaultNumberValue: T?,
        override val labelResourceId: Int?,
        var showLabelText: Boolean = false,
        val pointLabelText: String? = null,
        val pointLabelResourceId: Int? = null,
        val showPointLabel: Boolean = false
    ) : FilterDataViewInterface

    /**
     * Dates from minValue to maxValue, either picked (Custom) or given by selectedRangeType.
     * startMinValue is the earliest date the pickers offer, maxRangeTo the latest end and
     * minRangeFrom the earliest end.
     */
    class RangeDateFilterDataView(
        override val labelText: String,
        override val nameField: String,
        override val position: Int,
        override var isActive: Boolean = false,
        override val packagePredicate: String? = null,
        override val labelResourceId: Int? = null,
        val rangeTypes: List<FilterDateRangeType> = emptyList(),
        var selectedRangeType: FilterDateRangeType = FilterDateRangeType.None,
        var minValue: Date? = null,
        var maxValue: Date? = null,
        val startMinValue: Date? = null,
        val minRangeFrom: Date? = null,
        val maxRangeTo: Date? = null
    ) : FilterDataViewInterface

    /** A choice that brings its own range filters. */
    class FilterRangeChoiceSingleItem(
        override var isChecked: Boolean,
        override val labelText: String,
        override val predicate: Predicate?,
        val rangeFilterList: List<RangeFilterDataView<*>> = emptyList(),
        override val labelResourceId: Int? = null
    ) : FilterDataViewSingleItemInterface

    /**
     * One choice at a time, each with its range filters. showFirstButton adds an "All" button;
     * onChoiceClick hears every choice tap (the list and the tapped displayed position).
     */
    class MultiRangeFilterDataView(
        override val labelText: String,
        override val nameField: String,
        val itemList: List<FilterRangeChoiceSingleItem>,
        override var isActive: Boolean = false,
        override val position: Int = 0,
        override val packagePredicate: String? = null,
        override val labelResourceId: Int? = null,
        val showFirstButton: Boolean = true,
        val onChoiceClick: ((List<FilterRangeChoiceSingleItem>, Int) -> Unit)? = null
    ) : FilterDataViewInterface {
        var displayedItemList: List<FilterRangeChoiceSingleItem> = itemList
        var searchText: String = ""
    }
}
