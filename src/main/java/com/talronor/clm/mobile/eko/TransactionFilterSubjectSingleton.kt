/*
 * Acts as a Kodein binding function for the transaction filter subject. It looks up the
 * EkoTransactionFilter bound under the tag "TransactionFilterComponent" and returns the
 * BehaviorSubject produced by that filter's initFilters(). That tagged binding must be registered,
 * or the lookup fails.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.transaction.EkoTransactionFilter
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.subjects.BehaviorSubject

internal object TransactionFilterSubjectSingleton: (NoArgBindingKodein) -> BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> {
    override fun invoke(bindingKodein: NoArgBindingKodein): BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> {
        return bindingKodein.instance<EkoTransactionFilter>("TransactionFilterComponent").initFilters()
    }
}
