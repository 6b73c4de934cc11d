/*
 * Kodein no-argument binding function that supplies an Observable of String-to-Long pairs and
 * leaves the container unused.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Observable

internal object LongPairsObservableFactory : (NoArgBindingKodein) -> Observable<List<Pair<String, Long>>> {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): Observable<List<Pair<String, Long>>> {

        // Emits exactly one empty list and then completes, so subscribers never receive a pair.
        return Observable.just(emptyList<Pair<String, Long>>())
    }
}
