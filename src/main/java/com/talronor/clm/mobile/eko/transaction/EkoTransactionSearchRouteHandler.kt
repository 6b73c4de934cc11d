/*
 * Turns a chosen search entry into the transaction details screen, from either a suggestion's text
 * id or a result item.
 */
package com.talronor.clm.mobile.eko.transaction

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.transaction.TransactionContract
import com.talronor.clm.mobileapp.transaction.data.model.Transaction

/** A found transaction opens its details. */
class EkoTransactionSearchRouteHandler(private val router: Architecture.Router) : SearchContract.SearchComponentRouteHandler {

    /**
     * The text is the one the search model built from the transaction id; text that is not a
     * number makes toLong throw.
     */
    override fun routeTo(id: String) {
        router.nextScreen(TransactionContract.TransactionDetailsRoute(id.toLong()))
    }

    /**
     * Items of any other type are ignored.
     */
    override fun routeTo(item: Any) {
        if (item is Transaction) router.nextScreen(TransactionContract.TransactionDetailsRoute(item.id))
    }
}
