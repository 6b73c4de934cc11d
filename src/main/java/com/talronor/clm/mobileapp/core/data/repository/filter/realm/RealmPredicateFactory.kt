package com.talronor.clm.mobileapp.core.data.repository.filter.realm

import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import io.realm.Case
import io.realm.RealmQuery
import io.realm.Sort

/**
 * Predicates over Realm queries. A combination (and, or) puts the conditions of each side in a
 * group of its own and keeps the order and limit of both sides, the first side's first.
 */
class RealmPredicateFactory : PredicateFactory {

    override fun equal(field: String, value: Any?): Predicate = Condition { query ->
        if (value == null) query.isNull(field) else query.equalTo(field, value)
    }

    /** Case is not counted. */
    override fun contains(field: String, value: String): Predicate = Condition { query ->
        query.contains(field, value, Case.INSENSITIVE)
    }

    override fun greaterThan(field: String, value: Any): Predicate = Condition { query ->
        query.greaterThan(field, value)
    }

    override fun greaterThanOrEqual(field: String, value: Any): Predicate = Condition { query ->
        query.greaterThanOrEqualTo(field, value)
    }

    override fun lessThanOrEqual(field: String, value: Any): Predicate = Condition { query ->
        query.lessThanOrEqualTo(field, value)
    }

    override fun or(vararg predicates: Predicate): Predicate =
        predicates.reduce { first, second -> Combination(first, second, true) }

    override fun and(vararg predicates: Predicate): Predicate =
        predicates.reduce { first, second -> Combination(first, second, false) }

    override fun sort(predicate: Predicate?, field: String, order: Order): Predicate =
        sort(predicate, arrayOf(field), arrayOf(order))

    override fun sort(predicate: Predicate?, fields: Array<String>, orders: Array<Order>): Predicate =
        Arrangement(predicate) { query ->
            query.sort(fields, orders.map { if (it == Order.ASCENDING) Sort.ASCENDING else Sort.DESCENDING }.toTypedArray())
        }

    override fun limit(predicate: Predicate, count: Int): Predicate =
        Arrangement(predicate) { query -> query.limit(count.toLong()) }

    /** One condition on a field. */
    private class Condition(private val condition: (RealmQuery<*>) -> RealmQuery<*>) : Predicate {
        override val selects = true

        override fun <E> select(query: RealmQuery<E>): RealmQuery<E> {
            condition(query)
            return query
        }

        override fun <E> arrange(query: RealmQuery<E>): RealmQuery<E> = query
    }

    /** What the inner predicate selects, arranged by it and then by this step. */
    private class Arrangement(
        private val inner: Predicate?,
        private val step: (RealmQuery<*>) -> RealmQuery<*>
    ) : Predicate {
        override val selects = inner?.selects ?: false

        override fun <E> select(query: RealmQuery<E>): RealmQuery<E> = inner?.select(query) ?: query

        override fun <E> arrange(query: RealmQuery<E>): RealmQuery<E> {
            inner?.arrange(query)
            step(query)
            return query
        }
    }

    /**
     * Both sides (and) or either side (or). A side that selects everything makes an or select
     * everything, and leaves an and to the other side.
     */
    private class Combination(
        private val first: Predicate,
        private val second: Predicate,
        private val either: Boolean
    ) : Predicate {
        override val selects =
            if (either) first.selects && second.selects else first.selects || second.selects

        override fun <E> select(query: RealmQuery<E>): RealmQuery<E> {
            if (!selects) return query
            val sides = listOf(first, second).filter { it.selects }
            sides.forEachIndexed { index, side ->
                if (index > 0) {
                    if (either) query.or() else query.and()
                }
                query.beginGroup()
                side.select(query)
                query.endGroup()
            }
            return query
        }

        override fun <E> arrange(query: RealmQuery<E>): RealmQuery<E> {
            first.arrange(query)
            second.arrange(query)
            return query
        }
    }
}
