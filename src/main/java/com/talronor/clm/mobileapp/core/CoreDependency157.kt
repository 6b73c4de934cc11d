/*
 * Each call creates a new PublishSubject of Single values, and it hands subscribers only the items
 * emitted after they subscribe.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

object CoreDependency157 : (NoArgBindingKodein) -> PublishSubject<Single<Any>> {
    override fun invoke(binding: NoArgBindingKodein): PublishSubject<Single<Any>> =
            PublishSubject.create<Single<Any>>()
}
