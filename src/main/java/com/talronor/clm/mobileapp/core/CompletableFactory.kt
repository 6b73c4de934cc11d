/*
 * Kodein no-argument binding function that ignores its container and returns a Completable that
 * has already finished.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Completable

internal object CompletableFactory : (NoArgBindingKodein) -> Completable {

    override fun invoke(
            kodein: com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
    ): Completable {

        // Subscribers get onComplete right away, with no error and no work done.
        return Completable.complete()
    }
}
