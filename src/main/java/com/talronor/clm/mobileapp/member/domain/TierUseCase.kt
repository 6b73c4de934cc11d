/*
 * Serves the member's tiers and progress trackers from the repository and keeps them refreshed.
 * Each read stream is merged with its update Completable, so subscribing to a read also starts a
 * fetch. Each update passes through the synchronization manager's checkIfNeeded gate, then the
 * error handler, then the scheduler applier, in that order. A subclass supplies only
 * getSchemaCode, which selects the schema that getCustomerTier and getTiers read.
 */
package com.talronor.clm.mobileapp.member.domain

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.data.model.TierDataContract
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The member's tiers: fetched when the stored ones are stale (or forced); the customer's tier is the
 * one of the program's recognition schema (getSchemaCode).
 */
abstract class TierUseCase(
    private val repository: TierContract.TierRepository,
    private val applicationState: ApplicationContract.ApplicationState,
    private val errorHandler: Architecture.ErrorHandler,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val predicateFactory: PredicateFactory
) : TierContract.TierUseCase {

    abstract fun getSchemaCode(): String

    /**
     * Subscribing starts the stored read and the refresh together. The refresh emits no items, so
     * every value emitted here comes from the repository read.
     */
    override fun getCustomerTier(): Observable<ClmOptional<TierDataContract.Tier>> =
        repository.getCustomerTier(getSchemaCode()).mergeWith(updateCustomerTiers())

    /**
     * force is handed to checkIfNeeded together with the Tier class, and that gate decides whether
     * the fetch runs.
     */
    override fun updateCustomerTiers(force: Boolean): Completable =
        repository.fetchCustomerTiers()
            .compose(synchronizationManager.checkIfNeeded(TierDataContract.Tier::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * Unlike getCustomerTier, this read is not merged with an update, so it shows only what is
     * already stored.
     */
    override fun getTiers(): Observable<List<TierDataContract.Tier>> = repository.getTiers(getSchemaCode(), false)

    override fun getNextCustomerTier(tier: TierDataContract.Tier): Observable<ClmOptional<TierDataContract.Tier>> =
        getTiers().map { tiers ->
            val index = tiers.indexOfFirst { it.code == tier.code }
            // With tiers [A, B, C] and tier B, index is 1 and the result is C. With tier C,
            // getOrNull(3) gives null. With a code not in the list, index is -1 and the result is
            // empty.
            ClmOptional.of(if (index < 0) null else tiers.getOrNull(index + 1))
        }

    /**
     * Works like getCustomerTier: the stored trackers are merged with their refresh, whose
     * Completable adds no items.
     */
    override fun getProgressTrackers(): Observable<List<TierDataContract.ProgressTracker>> =
        repository.getProgressTrackers().mergeWith(updateProgressTrackers())

    override fun updateProgressTrackers(force: Boolean): Completable =
        repository.fetchProgressTrackers()
            .compose(synchronizationManager.checkIfNeeded(TierDataContract.ProgressTracker::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
}
