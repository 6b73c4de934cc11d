/*
 * Wraps the repository for the screens. Each call passes through the shared error handler and then
 * the scheduler applier, in that order. A plain fetch is also gated by the synchronization
 * manager. A card request is followed by a fetch that is not gated.
 */
package com.talronor.clm.mobileapp.fulfillment.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.fulfillment.data.model.Identifier
import io.reactivex.Completable
import io.reactivex.Observable

/** The virtual cards: fetched when the stored ones are stale (or forced); errors of the server come as ApiError. */
class FulfillmentUseCase(
    private val repository: FulfillmentContract.FulfillmentRepository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : FulfillmentContract.FulfillmentUseCase {

    /**
     * checkIfNeeded gets the stored class and the force flag, so the sync manager decides per
     * class whether the fetch runs.
     */
    override fun updateVirtualCards(force: Boolean): Completable =
        repository.fetchVirtualCards()
            .compose(synchronizationManager.checkIfNeeded(Identifier::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * Called without an argument, this takes force = false from the interface's default. The
     * stored list streams at once. An error the fetch still emits after the handler ends the
     * merged stream.
     */
    override fun getVirtualCards(): Observable<List<Identifier>> =
        repository.getVirtualCards().mergeWith(updateVirtualCards())

    /**
     * andThen starts the fetch only after the POST completes. This fetch skips checkIfNeeded, so
     * it runs every time.
     */
    override fun requestIdentifier(identifierNo: String): Completable =
        repository.requestIdentifier(identifierNo)
            .andThen(repository.fetchVirtualCards())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
}
