/*
 * Kodein type token for the Architecture.CLMCallbacksHandler given to the location presenter.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterCallbacksHandlerRef : TypeReference<Architecture.CLMCallbacksHandler>()
