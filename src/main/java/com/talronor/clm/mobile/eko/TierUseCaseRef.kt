/*
 * Kodein type token naming TierContract.TierUseCase through a TypeReference subclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.TierContract
import com.github.salomonbrys.kodein.TypeReference

internal class TierUseCaseRef : TypeReference<TierContract.TierUseCase>()
