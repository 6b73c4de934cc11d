/*
 * Gives the sort direction for PredicateFactory.sort; RealmPredicateFactory maps each value to
 * Realm's Sort.
 */
package com.talronor.clm.mobileapp.core.data.repository.filter

enum class Order { ASCENDING, DESCENDING }
