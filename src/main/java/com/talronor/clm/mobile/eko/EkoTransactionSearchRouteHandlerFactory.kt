/*
 * Builds the transaction search route handler around the router that it resolves from the
 * container with no tag.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.transaction.EkoTransactionSearchRouteHandler
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val EkoTransactionSearchRouteHandlerFactory: NoArgBindingKodein.() -> EkoTransactionSearchRouteHandler = {
    EkoTransactionSearchRouteHandler(
        kodein.Instance(EkoTransactionSearchRouteHandlerRouterTypeRef(), null)
    )
}
