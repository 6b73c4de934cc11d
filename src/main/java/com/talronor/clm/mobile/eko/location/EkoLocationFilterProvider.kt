package com.talronor.clm.mobile.eko.location

import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.talronor.clm.mobileapp.location.LocationContract
import io.reactivex.Single

/** Counts the stored stations the chosen fuel and service filters keep (the distance needs a position). */
class EkoLocationFilterProvider(
    private val useCase: LocationContract.LocationUseCase,
    private val mapper: CLMMapperPredicateViewToDataBase
) : FilterContract.FilterProvider {

    override fun getAmount(filterOptions: FilterContract.FilterOptions, filters: List<CLMFilterPredicate.FilterDataViewInterface>): Single<Int> =
        Single.fromCallable { useCase.getLocationList(mapper.mapperViewToFilter(filters)).size }
}
