/*
 * Each recognition status carries a label resource. A receipt stores the constant's name, and the
 * details screen matches that name to a constant to show its label.
 */
package com.talronor.clm.mobileapp.ocr.data.model

import android.app.Application
import com.talronor.clm.mobileapp.ocr.R

/** Where a sent receipt is in its recognition. */
enum class ReceiptStatus(private val label: Int) {
    ERROR(R.string.labels_cma_ocr_receipt_status_error),
    REJECTED(R.string.labels_cma_ocr_receipt_status_rejected),
    SENT(R.string.labels_cma_ocr_receipt_status_sent),
    IN_PROGRESS(R.string.labels_cma_ocr_receipt_status_in_progress),
    IN_REVIEW(R.string.labels_cma_ocr_receipt_status_in_review),
    RECOGNIZED(R.string.labels_cma_ocr_receipt_status_recognized),
    CANCELED(R.string.labels_cma_ocr_receipt_status_canceled),
    COMPLETED(R.string.labels_cma_ocr_receipt_status_completed);

    /**
     * Resolves the label through the given application's resources.
     */
    fun getString(app: Application): String = app.getString(label)
}
