/*
 * Kodein type token for SearchContract.SearchUseCase, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SearchUseCaseReference : TypeReference<SearchContract.SearchUseCase>()
