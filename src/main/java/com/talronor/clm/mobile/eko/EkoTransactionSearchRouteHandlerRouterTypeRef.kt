/*
 * Type token for the router that the transaction search route handler uses.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionSearchRouteHandlerRouterTypeRef : TypeReference<Architecture.Router>()
