/*
 * Another TypeReference subclass over CurrencyContract.CurrencyUseCase, a separate class from
 * CurrencyUseCaseRef.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.github.salomonbrys.kodein.TypeReference

internal class CurrencyUseCaseRef2: TypeReference<CurrencyContract.CurrencyUseCase>()
