/*
 * Supplies an Observable that gives each subscriber one CLMPoints value built from the string "0",
 * then completes.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

import io.reactivex.Observable

object CoreDependency159 : (NoArgBindingKodein) -> Observable<PureFabricationContract.CLMPoints> {
    override fun invoke(binding: NoArgBindingKodein): Observable<PureFabricationContract.CLMPoints> =
            Observable.just<PureFabricationContract.CLMPoints>(PureFabricationContract.CLMPoints("0"))
}
