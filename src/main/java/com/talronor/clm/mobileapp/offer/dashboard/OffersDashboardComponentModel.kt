/*
 * Feeds a dashboard component with the most popular offers paired with partner offers. Attaching
 * the view starts refreshes of both sources. For a logged-in user, runTasks maps the offer
 * synchronization state to the loading state and merges both data streams into one Pair, which
 * DashboardComponentObserver delivers. Every subscription goes into disposables.
 */
package com.talronor.clm.mobileapp.offer.dashboard

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

open class OffersDashboardComponentModel(
        val offersUseCase: OfferContract.OfferUseCase,
        val offersDetailsUseCase: OfferContract.OfferDetailsUseCase,
        val updatePartners: Completable,
        val getPartnerOffer: Observable<List<OfferContract.PartnerOffer>>,
        val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
        val userUseCase: UserContract.UserUseCase,
        private val predicateFactory: PredicateFactory,
        override val componentTag: String? = null
) :
        BaseDashboardComponentModel<Pair<List<Offer>, List<OfferContract.PartnerOffer>>>() {

    /**
     * Each attach starts a new refresh of offers and partners, and the completable observer
     * reports any failure with the given message prefix.
     */
    override fun onViewAttached() {
        offersUseCase.updateOffers()
                .subscribeWith(DashboardComponentCompletableObserver(this, "Offer update error:"))
                .addTo(disposables)
        updatePartners
                .subscribeWith(DashboardComponentCompletableObserver(this, "Partners update error"))
                .addTo(disposables)
    }

    override fun runTasks() {
        // Without a logged-in user nothing is subscribed, so the loading state and data stay as
        // they were.
        if (userUseCase.isLoggedIn()) {
            // A true value from isLastUpdate switches to LOADED and a false value to LOADING.
            // Errors are ignored, which leaves the last state in place.
            synchronizationUseCase
                    .isLastUpdate(Offer::class.java)
                    .subscribeBy(
                            onError = { },
                            onNext = {
                                if (it) {
                                    onLoadingStateChange(Architecture.CLMLoadingState.LOADED)
                                } else {
                                    onLoadingStateChange(Architecture.CLMLoadingState.LOADING)
                                }
                            }
                    )
                    .addTo(disposables)

            // Sorts ascending by advert probability, and by name among offers with equal
            // probability.
            val predicate = predicateFactory.sort(
                    null,
                    arrayOf(
                        Offer.FIELD_ADVERT_PROBABILITY, Offer.FIELD_NAME
                    ),
                    arrayOf(
                        Order.ASCENDING,
                        Order.ASCENDING
                    )
            )
            // combineLatest emits nothing until both streams have emitted once, then pairs each
            // new value with the latest of the other. For example, offers [A, B] then partners [P]
            // gives ([A, B], [P]), and a later offers [A] gives ([A], [P]).
            Observable.combineLatest(
                    offersUseCase.getMostPopularOffers(predicate),
                    getPartnerOffer,
                    { coupons, partners -> Pair(coupons, partners) }
            )
                    .subscribeWith(DashboardComponentObserver(this))
                    .addTo(disposables)

        }
    }
}
