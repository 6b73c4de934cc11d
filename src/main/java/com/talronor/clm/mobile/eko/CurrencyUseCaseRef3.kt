/*
 * Third TypeReference subclass over CurrencyContract.CurrencyUseCase, separate from the first two.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.github.salomonbrys.kodein.TypeReference

internal class CurrencyUseCaseRef3: TypeReference<CurrencyContract.CurrencyUseCase>()
