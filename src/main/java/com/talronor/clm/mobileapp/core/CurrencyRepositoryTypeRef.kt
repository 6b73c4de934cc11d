/*
 * Type token that CurrencyUseCaseFactory uses to look up the CurrencyContract.CurrencyRepository
 * binding.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.github.salomonbrys.kodein.TypeReference

internal class CurrencyRepositoryTypeRef : TypeReference<CurrencyContract.CurrencyRepository>()
