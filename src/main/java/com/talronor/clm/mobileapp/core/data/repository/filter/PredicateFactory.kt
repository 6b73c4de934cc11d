package com.talronor.clm.mobileapp.core.data.repository.filter

/**
 * Builds the predicates the local repository filters with. Fields are named as the model classes
 * declare them.
 */
interface PredicateFactory {
    /** The field equals the value; a null value selects the objects whose field is null. */
    fun equal(field: String, value: Any?): Predicate

    fun contains(field: String, value: String): Predicate

    fun greaterThan(field: String, value: Any): Predicate

    fun greaterThanOrEqual(field: String, value: Any): Predicate

    fun lessThanOrEqual(field: String, value: Any): Predicate

    /** Selects what any of the predicates selects. */
    fun or(vararg predicates: Predicate): Predicate

    /** Selects what every one of the predicates selects. */
    fun and(vararg predicates: Predicate): Predicate

    /** What the predicate (or everything, when null) selects, ordered by the field. */
    fun sort(predicate: Predicate?, field: String, order: Order): Predicate

    /** Ordered by the first field, then the next for ties; one order for each field. */
    fun sort(predicate: Predicate?, fields: Array<String>, orders: Array<Order>): Predicate

    /** At most count objects of what the predicate gives, in its order. */
    fun limit(predicate: Predicate, count: Int): Predicate
}
