/*
 * Keeps one stored receipt in the state. At construction it refreshes all receipts from the server
 * and subscribes to storage, filtered by the receipt's id.
 */
package com.talronor.clm.mobileapp.ocr.presentation

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.ocr.OcrContract
import com.talronor.clm.mobileapp.ocr.data.model.Receipt

/**
 * The state starts as LOADING with no receipt. The screen hides its content until the receipt
 * arrives.
 */
data class ReceiptDetailsViewState(
    override val stateNetwork: String? = null,
    override val stateSync: String? = null,
    override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
    val receipt: Receipt? = null
) : BaseViewModel.ApplicationViewState

/** One receipt the member sent (id from RECEIPT_DETAILS_SCREEN): refreshed from the server, then read from storage. */
class ReceiptDetailsViewModel(app: Application, receiptId: Long) : BaseViewModel<ReceiptDetailsViewState>(app) {

    private val useCase: OcrContract.OcrUseCase = app.injector().instance()

    override fun getDefaultViewState() = ReceiptDetailsViewState()

    init {
        // LOADED is set in the refresh's completion callback, so it follows a finished refresh and
        // the write to storage.
        addToDisposables(useCase.updateReceipts().subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR) {
            setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED))
        }))
        // The equality predicate on the id field yields at most the matching receipt. An empty
        // list maps to null, which hides the screen's content.
        addToDisposables(useCase.getReceipts(app.injector().instance<PredicateFactory>().equal(Receipt.FIELD_ID, receiptId))
            .subscribeWith(ViewModelObserver<List<Receipt>>(this) { setState(state.copy(receipt = it.firstOrNull())) }))
    }
}
