/*
 * Fills one list row from a transaction; it runs on every bind, so every field is set each time.
 */
package com.talronor.clm.mobile.eko.transaction

import com.talronor.clm.mobile.eko.databinding.ItemTransactionEkoBinding
import com.talronor.clm.mobile.eko.util.extension.getTransactionTypeImageRes
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.transaction.data.model.Transaction

/** Shows a transaction of the list: type icon and name, where it was made and when. */
class EkoTransactionsRenderable(
    val imageRenderer: ImageRenderer,
    private val dateFormatter: ClmDateFormatter
) {
    fun render(row: ItemTransactionEkoBinding, transaction: Transaction) {
        row.transactionItemImage.setImageResource(transaction.getTransactionTypeImageRes())
        row.transactionItemType.text = transaction.typeName
        row.transactionItemDescription.text = transaction.locationName
        // A missing date gives empty text, so a reused row does not keep the date of the
        // transaction it showed before.
        row.transactionItemDate.text = transaction.date?.let { dateFormatter.formatDate(it) } ?: ""
    }
}
