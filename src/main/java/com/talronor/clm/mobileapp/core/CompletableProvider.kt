/*
 * Kodein no-argument provider that ignores its binding context and returns an already-completed
 * Completable.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Completable

internal object CompletableProvider : (NoArgBindingKodein) -> Completable {
    override fun invoke(binding: NoArgBindingKodein): Completable {
        return Completable.complete()
    }
}
