/*
 * Kodein no-argument binding function that supplies an Observable of String-to-String pairs and
 * never reads its container.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Observable

internal object StringPairsObservableFactory : (NoArgBindingKodein) -> Observable<List<Pair<String, String>>> {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): Observable<List<Pair<String, String>>> {

        // Emits one empty list and then completes, so subscribers see no pairs.
        return Observable.just(emptyList<Pair<String, String>>())
    }
}
