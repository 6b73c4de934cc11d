/*
 * Kodein type token for SearchContract.SearchComponentRouteHandler, used as a typed key for its
 * binding.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.SearchContract
import com.github.salomonbrys.kodein.TypeReference

internal class SearchComponentRouteHandlerToken16: TypeReference<SearchContract.SearchComponentRouteHandler>() {}
