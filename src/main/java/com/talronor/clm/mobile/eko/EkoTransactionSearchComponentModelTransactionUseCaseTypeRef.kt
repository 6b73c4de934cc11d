/*
 * Type token for the transaction use case given to the transaction search component model.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionSearchComponentModelTransactionUseCaseTypeRef : TypeReference<TransactionContract.TransactionUseCase>()
