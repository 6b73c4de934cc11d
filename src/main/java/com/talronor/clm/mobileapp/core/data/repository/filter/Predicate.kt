package com.talronor.clm.mobileapp.core.data.repository.filter

/**
 * A query condition on stored models (with its sort and limit), built by a PredicateFactory and
 * run by the local repository.
 */
interface Predicate
