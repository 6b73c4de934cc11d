/*
 * The count loads the whole filtered list from the local repository and takes its size.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import io.reactivex.Single

/** Counts the stored models of the filtered list's item class that the chosen filters keep. */
class DefaultFilterProvider(
    private val localRepository: Architecture.LocalRepository,
    private val mapper: CLMMapperPredicateViewToDataBase
) : FilterContract.FilterProvider {

    override fun getAmount(
        filterOptions: FilterContract.FilterOptions,
        filters: List<CLMFilterPredicate.FilterDataViewInterface>
    ): Single<Int> = Single.fromCallable {
        // Single.fromCallable runs the query only on subscription, on the subscriber's scheduler;
        // an exception thrown there arrives as onError.
        localRepository.getList(filterOptions.itemClass, mapper.mapperViewToFilter(filters)).size
    }
}
