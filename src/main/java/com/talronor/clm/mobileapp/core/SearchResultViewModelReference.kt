/*
 * Kodein type token for SearchContract.SearchResultViewModel, captured by subclassing
 * TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SearchResultViewModelReference : TypeReference<SearchContract.SearchResultViewModel>()
