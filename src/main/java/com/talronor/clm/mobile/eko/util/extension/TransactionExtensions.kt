@file:JvmName("TransactionExtensions")

package com.talronor.clm.mobile.eko.util.extension

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.transaction.data.model.Transaction

/** The icon of the transaction's type code (the same icons as the satisfaction survey's); other codes get the RV icon. */
fun Transaction.getTransactionTypeImageRes(): Int = when (type) {
    "BR" -> R.drawable.ic_transaction_type_br
    "CD" -> R.drawable.ic_transaction_type_cd
    "CR" -> R.drawable.ic_transaction_type_cr
    "ER" -> R.drawable.ic_transaction_type_er
    "MM" -> R.drawable.ic_transaction_type_mm
    "PF" -> R.drawable.ic_transaction_type_pf
    else -> R.drawable.ic_transaction_type_rv
}
