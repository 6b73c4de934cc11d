/*
 * Kodein type token for SearchContract.SearchComponentRenderable, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.SearchContract
import com.github.salomonbrys.kodein.TypeReference

internal class SearchComponentRenderableToken20: TypeReference<SearchContract.SearchComponentRenderable>() {}
