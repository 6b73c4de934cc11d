/*
 * Kodein type token for SearchContract.SearchViewModel, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SearchViewModelReference : TypeReference<SearchContract.SearchViewModel>()
