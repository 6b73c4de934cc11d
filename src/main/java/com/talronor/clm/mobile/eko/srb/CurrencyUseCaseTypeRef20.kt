/*
 * Kodein reads the generic argument of this subclass's supertype, so
 * CurrencyContract.CurrencyUseCase reaches it despite erasure.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.github.salomonbrys.kodein.TypeReference

internal class CurrencyUseCaseTypeRef20 : TypeReference<CurrencyContract.CurrencyUseCase>()
