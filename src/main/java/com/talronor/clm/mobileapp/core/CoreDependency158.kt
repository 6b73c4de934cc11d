/*
 * Each call creates a new PublishSubject of strings, and it delivers only the items emitted after
 * subscription.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

import io.reactivex.subjects.PublishSubject

object CoreDependency158 : (NoArgBindingKodein) -> PublishSubject<String> {
    override fun invoke(binding: NoArgBindingKodein): PublishSubject<String> =
            PublishSubject.create<String>()
}
