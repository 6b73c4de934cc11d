/*
 * Builds an ErrorHandler from a TokenRepository and a Router. The repository comes from a factory
 * binding keyed by Context and the Router from a plain container lookup. Because the context
 * arrives per call, each handler can be tied to a different context.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context

import com.talronor.clm.mobileapp.core.domain.ErrorHandler
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

object CoreDependency40 : (BindingKodein, Context) -> ErrorHandler {
    // The token repository is resolved with the context as factory argument.
    override fun invoke(binding: BindingKodein, context: Context): ErrorHandler =
            ErrorHandler(binding.With(CoreDependency40With1(), context).Instance(CoreDependency40Instance1(), null), binding.kodein.Instance(CoreDependency40Instance2(), null))
}
