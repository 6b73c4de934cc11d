/*
 * Kodein type token for SearchContract.SearchResultPresenter, captured by subclassing
 * TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SearchResultPresenterReference : TypeReference<SearchContract.SearchResultPresenter>()
