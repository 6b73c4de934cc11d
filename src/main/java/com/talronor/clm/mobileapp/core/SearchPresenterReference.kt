/*
 * Kodein type token for SearchContract.SearchPresenter, captured by subclassing TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SearchPresenterReference : TypeReference<SearchContract.SearchPresenter>()
