/*
 * Type token for the currency use case given to the transaction search component model.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionSearchComponentModelCurrencyUseCaseTypeRef : TypeReference<CurrencyContract.CurrencyUseCase>()
