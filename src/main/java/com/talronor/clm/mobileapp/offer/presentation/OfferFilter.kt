/*
 * Builds the sort options of the offers list and publishes them through a BehaviorSubject, so a
 * subscriber that arrives after initFilters still gets the latest list. initFilters pushes one
 * sort group on the name field with two items, ascending and descending, and returns that same
 * subject. clearDisposable empties the disposables container.
 */
package com.talronor.clm.mobileapp.offer.presentation

import android.app.Application
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.offer.R
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/** The offers list's filter: one sort group, by name ascending (the default) or descending. */
class OfferFilter(val app: Application) : FilterContract.CreateFilterView {

    override var filter: BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> = BehaviorSubject.create()
    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun initFilters(): BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>> {
        // Each call emits a new list into the same subject and replaces what later subscribers
        // receive. Each item's id is the same string resource that supplies its label.
        filter.onNext(
            listOf(
                CLMFilterPredicate.SortDataView(
                    "", Offer.FIELD_NAME,
                    listOf(
                        CLMFilterPredicate.SortFilterDataViewSingleItem(true, app.getString(R.string.labels_offer_sort_name_ascending), Offer.FIELD_NAME, id = R.string.labels_offer_sort_name_ascending),
                        CLMFilterPredicate.SortFilterDataViewSingleItem(false, app.getString(R.string.labels_offer_sort_name_descending), Offer.FIELD_NAME, Order.DESCENDING, id = R.string.labels_offer_sort_name_descending)
                    ),
                    0
                )
            )
        )
        return filter
    }

    override fun clearDisposable() {
        // clear disposes the held subscriptions but, unlike dispose, leaves the container able to
        // take new ones.
        disposables.clear()
    }
}
