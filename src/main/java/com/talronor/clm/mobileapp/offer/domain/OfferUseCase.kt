package com.talronor.clm.mobileapp.offer.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Fetches the offers only when the stored ones are stale (their fetch time is kept under Offer), or
 * when forced; errors of the server come as ApiError; results on the main thread.
 */
class OfferUseCase(
    private val repository: OfferContract.OfferRepository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val predicateFactory: PredicateFactory
) : OfferContract.OfferUseCase {

    override val predicateActive: Predicate get() = predicateFactory.equal(Offer.FIELD_ACCEPTED_BY_USER, true)

    override val predicateForSpecial: Predicate get() = predicateFactory.equal(Offer.FIELD_PERSONAL, true)

    override fun updateOffers(force: Boolean): Completable =
        repository.fetchOffers()
            .compose(synchronizationManager.checkIfNeeded(Offer::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /** The details themselves come with OfferDetailsUseCase.getOffer. */
    override fun updateOffer(code: String): Completable = updateOffers()

    override fun getOffers(predicate: Predicate?): Observable<List<Offer>> = repository.getOffers(predicate)

    override fun getMostPopularOffers(predicate: Predicate): Observable<List<Offer>> =
        repository.getOffers(predicateFactory.limit(predicate, MOST_POPULAR_COUNT))

    companion object {
        const val MOST_POPULAR_COUNT = 10
    }
}
