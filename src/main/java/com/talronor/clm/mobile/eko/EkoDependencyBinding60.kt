/*
 * Kodein type token naming the nested type TierContract.TierUseCase.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.TierContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding60 : TypeReference<TierContract.TierUseCase>()
