/*
 * Kodein TypeReference subclass carrying TransactionContract.TransactionUseCase for type-based
 * container lookup.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.github.salomonbrys.kodein.TypeReference

internal class TransactionUseCaseRef: TypeReference<TransactionContract.TransactionUseCase>()
