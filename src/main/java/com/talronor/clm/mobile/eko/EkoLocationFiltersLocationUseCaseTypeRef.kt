/*
 * Type token for the location use case injected into the location filters.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.location.LocationContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationFiltersLocationUseCaseTypeRef : TypeReference<LocationContract.LocationUseCase>()
