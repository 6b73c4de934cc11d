/*
 * Kodein type token for a BehaviorSubject of CLMFilterPredicate.FilterDataViewInterface lists,
 * keeping the full generic type despite erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.subjects.BehaviorSubject

internal class BehaviorSubjectFilterDataToken18: TypeReference<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>() {}
