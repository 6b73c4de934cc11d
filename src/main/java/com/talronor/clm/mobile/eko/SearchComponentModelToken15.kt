/*
 * Kodein type token for SearchContract.SearchComponentModel, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.SearchContract
import com.github.salomonbrys.kodein.TypeReference

internal class SearchComponentModelToken15: TypeReference<SearchContract.SearchComponentModel>() {}
