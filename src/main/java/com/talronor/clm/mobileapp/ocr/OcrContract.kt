package com.talronor.clm.mobileapp.ocr

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.ocr.data.model.Receipt
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.MultipartBody
import java.io.Serializable

/** Receipts the member photographs for recognition (OCR): sent to the server, listed with their status. */
interface OcrContract {

    /** Take or choose a receipt's picture. */
    object ReceiptAddRoute : Serializable

    class ReceiptDetailsRoute(val id: Long) : Serializable

    interface OcrUseCase : Architecture.UseCase {
        /** Sends a receipt's picture; the server keeps it as a new receipt (status SENT), stored here too. */
        fun uploadReceipt(image: MultipartBody.Part): Completable

        /** Fetches the member's receipts and stores them in place of the stored ones. */
        fun updateReceipts(): Completable

        fun getReceipts(predicate: Predicate? = null): Observable<List<Receipt>>
    }
}
