/*
 * Kodein no-argument provider that ignores its binding context and yields a Single emitting false.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Single

internal object BooleanSingleProvider : (NoArgBindingKodein) -> Single<Boolean> {
    override fun invoke(binding: NoArgBindingKodein): Single<Boolean> {
        return Single.just(false)
    }
}
