/*
 * Type token for the transactions view model, resolved with the owning fragment as its argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsPresenterViewModelTypeRef : TypeReference<EkoTransactionContract.EkoTransactionsViewModel>()
