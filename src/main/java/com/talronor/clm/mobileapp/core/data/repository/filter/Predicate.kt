package com.talronor.clm.mobileapp.core.data.repository.filter

import io.realm.RealmQuery

/**
 * A filter of stored objects, made by a PredicateFactory: conditions that select objects, then the
 * order and limit of what they select.
 */
interface Predicate {
    /** False when the predicate only orders or limits, and so selects every object. */
    val selects: Boolean

    /** Adds the conditions to the query. */
    fun <E> select(query: RealmQuery<E>): RealmQuery<E>

    /** Adds the order and limit to the query. */
    fun <E> arrange(query: RealmQuery<E>): RealmQuery<E>

    fun <E> apply(query: RealmQuery<E>): RealmQuery<E> = arrange(select(query))
}
