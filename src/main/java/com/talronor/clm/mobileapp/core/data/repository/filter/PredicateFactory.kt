package com.talronor.clm.mobileapp.core.data.repository.filter

/**
 * Builds the Predicates the local repository runs. field names a field of the queried model.
 */
interface PredicateFactory {
    fun equal(field: String, value: Any?): Predicate

    /** Text fields only; matches when the field contains value, ignoring case. */
    fun contains(field: String, value: String): Predicate

    fun greaterThan(field: String, value: Any): Predicate

    fun greaterThanOrEqual(field: String, value: Any): Predicate

    fun lessThanOrEqual(field: String, value: Any): Predicate

    /** Matches what every one of predicates matches. */
    fun and(vararg predicates: Predicate): Predicate

    /** Matches what any one of predicates matches. */
    fun or(vararg predicates: Predicate): Predicate

    /** The models predicate matches (all when null), sorted by field. */
    fun sort(predicate: Predicate?, field: String, order: Order): Predicate

    /** Sorts by fields[0] first, then fields[1]…, each in the order of the same index. */
    fun sort(predicate: Predicate?, fields: Array<String>, orders: Array<Order>): Predicate

    /** At most count of the models predicate matches. */
    fun limit(predicate: Predicate, count: Int): Predicate
}
