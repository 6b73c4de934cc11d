/*
 * Builds the sort and filter options for the receipt list and publishes them through a
 * BehaviorSubject. initFilters reads the language preference and calls behaviorSubject, which
 * assembles one sort group and one multi-choice status group and pushes that list into filter.
 * initFilters then returns the same subject, so callers observe it rather than hold a fixed list.
 * Labels come from the application's string resources, and each status option carries an equality
 * predicate on the receipt status field.
 */
package com.talronor.clm.mobileapp.ocr.presentation

import android.app.Application
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.FilterDataViewInterface
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.FilterDataViewSingleItem
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.MultiChoiceFilterDataView
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.SortDataView
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate.SortFilterDataViewSingleItem
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.ocr.OcrContract
import com.talronor.clm.mobileapp.ocr.R
import com.talronor.clm.mobileapp.ocr.data.model.Receipt
import com.talronor.clm.mobileapp.ocr.data.model.ReceiptStatus
import com.github.salomonbrys.kodein.instance
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class ReceiptFilter(val app: Application, val predicateFactory: PredicateFactory, val dateFormatter: ClmDateFormatter) : FilterContract.CreateFilterView {

    /**
     * Starts with an empty list, so anyone who subscribes before initFilters runs gets no options;
     * later subscribers receive only the most recent list.
     */
    override var filter: BehaviorSubject<List<FilterDataViewInterface>> = BehaviorSubject.createDefault(listOf())
    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Resolved from the application's injector while the object is constructed, so the binding
     * must exist before a ReceiptFilter is created.
     */
    val parametersUseCase: ParametersContract.ParametersUseCase = injector(app).instance()

    var ocrUseCase: OcrContract.OcrUseCase = injector(app).instance()
    /**
     * Every call rebuilds the whole option list and emits it again, replacing the value filter
     * held before.
     */
    override fun initFilters(): BehaviorSubject<List<FilterDataViewInterface>> {
        behaviorSubject(parametersUseCase.getLocalPreference("LANGUAGE_CODE"))
        return filter
    }

    /**
     * Declared as an extension on ReceiptFilter inside the class, so it can only be called where a
     * ReceiptFilter receiver is in scope; it creates a fresh mutable list, fills it and emits it
     * with onNext in one step.
     */
    fun ReceiptFilter.behaviorSubject(langCode: String?) {
        filter.onNext(mutableListOf<FilterDataViewInterface>().apply {
            // Sort group with three options: creation date ascending, marked as the default, then
            // status ascending and status descending. The second option passes no order, so it
            // takes whatever default SortFilterDataViewSingleItem declares. Each option's id
            // reuses the resource id of its label, which stays the same whatever language the
            // label is shown in.
            add(
                SortDataView(
                    groupName = "",
                    sortField = Receipt.FIELD_STATUS,
                    dataView = listOf(
                        SortFilterDataViewSingleItem(
                            defaultItem = true,
                            name = app.baseContext.getString(R.string.labels_cma_core_sort_date_ascending),
                            field = Receipt.FIELD_CREATION_DATE,
                            order = Order.ASCENDING,
                            id = R.string.labels_cma_core_sort_date_ascending

                        ),

                        SortFilterDataViewSingleItem(
                            defaultItem = false,
                            name = app.baseContext.getString(R.string.labels_cma_core_sort_name_ascending),
                            field = Receipt.FIELD_STATUS,
                            id = R.string.labels_cma_core_sort_name_ascending
                        ),

                        SortFilterDataViewSingleItem(
                            defaultItem = false,
                            name = app.baseContext.getString(R.string.labels_cma_core_sort_name_descending),
                            field = Receipt.FIELD_STATUS,
                            order = Order.DESCENDING,
                            id = R.string.labels_cma_core_sort_name_descending
                        )
                    ),
                    0
                )
            )
            // Multi-choice status filter in which every option starts unselected; each option's
            // label comes from the matching ReceiptStatus, and its predicate compares
            // Receipt.FIELD_STATUS with a literal status name.
            add(
                MultiChoiceFilterDataView(
                    app.getString(R.string.labels_cma_ocr_receipt_status),
                    Receipt.FIELD_STATUS,
                    mutableListOf<FilterDataViewSingleItem>().apply {
                        // The literals passed to predicateFactory.equal repeat the ReceiptStatus
                        // constant names, so renaming or adding a status needs a matching edit of
                        // the literal beside it.
                        addAll(listOf(
                            FilterDataViewSingleItem(
                                false,
                                ReceiptStatus.ERROR.getString(app),
                                predicateFactory.equal(Receipt.FIELD_STATUS, "ERROR")
                            ),

                            FilterDataViewSingleItem(
                                false,
                                ReceiptStatus.REJECTED.getString(app),
                                predicateFactory.equal(Receipt.FIELD_STATUS, "REJECTED")
                            ),

                            FilterDataViewSingleItem(
                                false,
                                ReceiptStatus.SENT.getString(app),
                                predicateFactory.equal(Receipt.FIELD_STATUS, "SENT")
                            ),

                            FilterDataViewSingleItem(
                                false,
                                ReceiptStatus.IN_PROGRESS.getString(app),
                                predicateFactory.equal(Receipt.FIELD_STATUS, "IN_PROGRESS")
                            ),

                            FilterDataViewSingleItem(
                                false,
                                ReceiptStatus.IN_REVIEW.getString(app),
                                predicateFactory.equal(Receipt.FIELD_STATUS, "IN_REVIEW")
                            ),

                            FilterDataViewSingleItem(
                                false,
                                ReceiptStatus.RECOGNIZED.getString(app),
                                predicateFactory.equal(Receipt.FIELD_STATUS, "RECOGNIZED")
                            ),

                            FilterDataViewSingleItem(
                                false,
                                ReceiptStatus.CANCELED.getString(app),
                                predicateFactory.equal(Receipt.FIELD_STATUS, "CANCELED")
                            ),

                            FilterDataViewSingleItem(
                                false,
                                ReceiptStatus.COMPLETED.getString(app),
                                predicateFactory.equal(Receipt.FIELD_STATUS, "COMPLETED")
                            )
                        ))
                    },
                    false,
                    1,
                    labelId = R.string.labels_cma_ocr_receipt_status
                )
            )}
        )
    }

    /**
     * clear disposes every subscription held in disposables but leaves the container usable, so
     * new subscriptions can still be added afterwards.
     */
    override fun clearDisposable() {
        disposables.clear()
    }
}
