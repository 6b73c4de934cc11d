/*
 * Kodein type token for the nested CurrencyContract.CurrencyUseCase type, captured through the
 * subclass's generic supertype.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.github.salomonbrys.kodein.TypeReference

internal class CurrencyUseCaseReference : TypeReference<CurrencyContract.CurrencyUseCase>()
