package com.talronor.clm.mobileapp.core.presentation

import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory

/**
 * Turns the values chosen in the filter data views into one Predicate for the local repository.
 */
class CLMMapperPredicateViewToDataBase(val predicateFactory: PredicateFactory) {

    /**
     * Every filter that narrows the list becomes a condition; the conditions and the extra ones in
     * list must all hold. A multi-choice filter keeps what any checked choice keeps (what all of
     * them keep for MultiChoiceFilterAndDataView); a range keeps start <= field <= end. The checked
     * tab of a SortDataView sorts the result. Null when nothing narrows or sorts the list.
     */
    fun mapperViewToFilter(
        filters: List<CLMFilterPredicate.FilterDataViewInterface>,
        list: List<Predicate> = listOf()
    ): Predicate? {
        val conditions = filters.mapNotNull { condition(it) } + list
        val predicate = when (conditions.size) {
            0 -> null
            1 -> conditions[0]
            else -> predicateFactory.and(*conditions.toTypedArray())
        }
        val sort = filters.filterIsInstance<CLMFilterPredicate.SortDataView>().firstOrNull()
        return if (sort != null && sort.nameField.isNotBlank()) {
            predicateFactory.sort(predicate, sort.nameField, sort.order)
        } else {
            predicate
        }
    }

    private fun condition(filter: CLMFilterPredicate.FilterDataViewInterface): Predicate? = when (filter) {
        is CLMFilterPredicate.MultiChoiceFilterAndDataView -> all(filter.itemList.checked())
        is CLMFilterPredicate.MultiChoiceFilterDataView -> any(filter.itemList.checked())
        is CLMFilterPredicate.SingleChoiceFilterDataView -> any(filter.itemList.checked())
        is CLMFilterPredicate.MultiChoiceExpandFilterDataView<*> -> any(filter.itemList.flatMap { checkedInTree(it) })
        is CLMFilterPredicate.RangeFilterDataView<*> ->
            if (filter.isActive) range(filter.nameField, filter.startNumberValue, filter.endNumberValue) else null
        is CLMFilterPredicate.RangeDateFilterDataView -> range(filter.nameField, filter.minValue, filter.maxValue)
        is CLMFilterPredicate.MultiRangeFilterDataView -> filter.itemList.firstOrNull { it.isChecked }?.let { item ->
            all(listOfNotNull(item.predicate) + item.rangeFilterList.mapNotNull { condition(it) })
        }
        else -> null
    }

    private fun List<CLMFilterPredicate.FilterDataViewSingleItemInterface>.checked(): List<Predicate> =
        filter { it.isChecked }.mapNotNull { it.predicate }

    private fun checkedInTree(item: CLMFilterPredicate.FilterDataExpandViewSingleItem): List<Predicate> =
        (if (item.isChecked) listOfNotNull(item.predicate) else emptyList()) + item.subList.flatMap { checkedInTree(it) }

    private fun any(predicates: List<Predicate>): Predicate? = when (predicates.size) {
        0 -> null
        1 -> predicates[0]
        else -> predicateFactory.or(*predicates.toTypedArray())
    }

    private fun all(predicates: List<Predicate>): Predicate? = when (predicates.size) {
        0 -> null
        1 -> predicates[0]
        else -> predicateFactory.and(*predicates.toTypedArray())
    }

    /** A range on a field the model does not have (blank nameField) is left to the screen. */
    private fun range(field: String, from: Any?, to: Any?): Predicate? {
        if (field.isBlank()) return null
        return all(listOfNotNull(
            from?.let { predicateFactory.greaterThanOrEqual(field, it) },
            to?.let { predicateFactory.lessThanOrEqual(field, it) }
        ))
    }
}
