/*
 * Supplies the observable list of transaction filter predicates for screens to subscribe to.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.transaction.EkoSrbTransactionFilter
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.subjects.BehaviorSubject

internal object EkoSrbTransactionFilterSubjectProvider: (NoArgBindingKodein) -> BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> {

    /**
     * Uses the filter bound under the tag TransactionFilterComponent and calls initFilters on it
     * at each invocation; a BehaviorSubject replays its latest list to new subscribers.
     */
    override fun invoke(provider: NoArgBindingKodein) = provider.instance<EkoSrbTransactionFilter>(tag = "TransactionFilterComponent").initFilters()
}
