/*
 * Type token for the predicate factory given to the transaction search component model.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionSearchComponentModelPredicateFactoryTypeRef : TypeReference<PredicateFactory>()
