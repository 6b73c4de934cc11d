/*
 * Kodein type token for the Architecture.Router used by the location presenter.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterRouterRef : TypeReference<Architecture.Router>()
