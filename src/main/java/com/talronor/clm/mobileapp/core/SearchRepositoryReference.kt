/*
 * Kodein type token for SearchContract.SearchRepository, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SearchRepositoryReference : TypeReference<SearchContract.SearchRepository>()
