/*
 * Kodein TypeReference subclass whose superclass type argument records
 * CurrencyContract.CurrencyUseCase.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.github.salomonbrys.kodein.TypeReference

internal class CurrencyUseCaseRef: TypeReference<CurrencyContract.CurrencyUseCase>()
