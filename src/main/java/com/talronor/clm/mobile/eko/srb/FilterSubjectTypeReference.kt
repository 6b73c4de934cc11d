/*
 * Kodein type token for a BehaviorSubject of filter data lists. Subclassing keeps the nested type
 * arguments at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.subjects.BehaviorSubject

internal class FilterSubjectTypeReference : TypeReference<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>()
