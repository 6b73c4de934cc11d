/*
 * TypeReference subclass keeping TransactionContract.TransactionUseCase as a runtime type so
 * Kodein can look it up.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.github.salomonbrys.kodein.TypeReference

internal class TransactionUseCaseTypeRef36 : TypeReference<TransactionContract.TransactionUseCase>()
