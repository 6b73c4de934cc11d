/*
 * A factory that takes a Context and wraps it in a new CLMUriHandler, ignoring the BindingKodein
 * argument.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context

import com.talronor.clm.mobileapp.core.util.CLMUriHandler
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal val CoreDependencyBinding72: (BindingKodein, Context) -> CLMUriHandler = { _, context ->
    CLMUriHandler(context)
}
