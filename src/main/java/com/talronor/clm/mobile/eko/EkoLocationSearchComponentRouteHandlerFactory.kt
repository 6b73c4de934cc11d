/*
 * Creates an EkoLocationSearchComponentRouteHandler wrapping the Architecture.Router resolved from
 * Kodein. It needs no arguments, so it reaches the container through a NoArgBindingKodein.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.location.EkoLocationSearchComponentRouteHandler
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import kotlin.jvm.functions.Function1

internal object EkoLocationSearchComponentRouteHandlerFactory : Function1<NoArgBindingKodein, EkoLocationSearchComponentRouteHandler> {
    override fun invoke(kodein: NoArgBindingKodein): EkoLocationSearchComponentRouteHandler {
        val router = kodein.kodein.Instance(EkoLocationSearchRouterRef(), null)
        return EkoLocationSearchComponentRouteHandler(router)
    }
}
