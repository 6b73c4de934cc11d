/*
 * Type token that identifies SearchContract.SearchViewModel for Kodein bindings and lookups.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SearchViewModelTypeRef : TypeReference<SearchContract.SearchViewModel>()
