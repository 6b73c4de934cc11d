/*
 * Captures the same CurrencyContract.CurrencyUseCase argument that CurrencyUseCaseTypeRef20
 * captures, through its own subclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.github.salomonbrys.kodein.TypeReference

internal class CurrencyUseCaseTypeRef37 : TypeReference<CurrencyContract.CurrencyUseCase>()
