/*
 * Kodein type token for the LocationContract.LocationUseCase used by the search component model.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.location.LocationContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationSearchUseCaseRef : TypeReference<LocationContract.LocationUseCase>()
