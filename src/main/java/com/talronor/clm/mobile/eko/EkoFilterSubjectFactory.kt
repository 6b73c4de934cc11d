/*
 * Resolves the location filters from the container and returns the behavior subject that their
 * initFilters call produces.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

import io.reactivex.subjects.BehaviorSubject

internal val EkoFilterSubjectFactory:
        NoArgBindingKodein.() -> BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> = {
    kodein.Instance(EkoFilterSubjectFiltersTypeRef(), null).initFilters()
}
