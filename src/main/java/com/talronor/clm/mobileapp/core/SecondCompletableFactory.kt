/*
 * Kodein no-argument binding function that ignores its container and returns a Completable that
 * finishes right away.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Completable

internal object SecondCompletableFactory : (NoArgBindingKodein) -> Completable {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): Completable {

        // Subscribers get onComplete at once and never an error.
        return Completable.complete()
    }
}
