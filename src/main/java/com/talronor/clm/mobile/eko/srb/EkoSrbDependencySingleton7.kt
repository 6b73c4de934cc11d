/*
 * Captures an RxJava BehaviorSubject of a FilterDataViewInterface list as a TypeReference, keeping
 * both nested generic arguments at runtime despite erasure.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.subjects.BehaviorSubject

internal class EkoSrbDependencySingleton7 : TypeReference<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>()
