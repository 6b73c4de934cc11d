/*
 * Captures RxJava Observable of PureFabricationContract.CLMPoints as a Kodein TypeReference,
 * keeping the element type past erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.PureFabricationContract
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Observable

internal class EkoDependencyBinding56 : TypeReference<Observable<PureFabricationContract.CLMPoints>>()
