/*
 * Gives Kodein TierContract.TierUseCase as a type key via TypeReference.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.member.TierContract
import com.github.salomonbrys.kodein.TypeReference

internal class TierUseCaseTypeRef2 : TypeReference<TierContract.TierUseCase>()
