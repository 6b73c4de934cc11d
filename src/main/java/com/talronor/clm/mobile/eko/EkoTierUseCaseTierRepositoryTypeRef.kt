/*
 * Kodein type token for TierContract.TierRepository, the first EkoTierUseCase dependency.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.TierContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTierUseCaseTierRepositoryTypeRef : TypeReference<TierContract.TierRepository>()
