package com.talronor.clm.mobileapp.core.domain.search

import com.talronor.clm.mobileapp.core.SearchContract
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance

/** Finds each feature's search model in the container, under the feature's component tag. */
class DefaultSearchRepository(private val kodein: Kodein) : SearchContract.SearchRepository {

    override fun getSearchComponentModel(componentTag: String): SearchContract.SearchComponentModel =
        kodein.instance(componentTag)
}
