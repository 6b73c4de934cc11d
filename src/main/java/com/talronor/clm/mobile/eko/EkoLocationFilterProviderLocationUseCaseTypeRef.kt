/*
 * Type token for resolving the location use case handed to the filter provider.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.location.LocationContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationFilterProviderLocationUseCaseTypeRef : TypeReference<LocationContract.LocationUseCase>()
