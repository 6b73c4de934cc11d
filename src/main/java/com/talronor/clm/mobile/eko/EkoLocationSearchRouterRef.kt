/*
 * Kodein type token for the Router wrapped by the search route handler.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationSearchRouterRef : TypeReference<Architecture.Router>()
