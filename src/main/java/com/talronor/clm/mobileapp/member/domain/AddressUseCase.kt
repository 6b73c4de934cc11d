/*
 * Use-case layer over AddressContract.AddressRepository. Reads pass straight through. Fetch, save
 * and delete all go through send, which runs them on a background scheduler, maps errors through
 * the error handler and delivers the result on the foreground.
 */
package com.talronor.clm.mobileapp.member.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.AddressContract
import com.talronor.clm.mobileapp.member.data.model.Address
import io.reactivex.Completable
import io.reactivex.Observable

/** The member's addresses: the stored list, fetched again on each read; changes go to the server (errors as ApiError). */
class AddressUseCase(
    private val repository: AddressContract.AddressRepository,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : AddressContract.AddressUseCase {

    /**
     * Returns only the stored list; a caller that wants fresh data also calls updateAddresses.
     */
    override fun getAddresses(): Observable<List<Address>> = repository.getAddresses()

    override fun getAddress(id: Long): Observable<ClmOptional<Address>> = repository.getAddress(id)

    override fun updateAddresses(): Completable = send(repository.fetchAddresses())

    override fun saveAddress(address: Address): Completable = send(repository.saveAddress(address))

    override fun deleteAddress(id: Long): Completable = send(repository.deleteAddress(id))

    /**
     * The order matters here: the work starts in the background and errors are mapped before the
     * switch, so subscribers get the mapped error or the completion on the foreground.
     */
    private fun send(call: Completable): Completable =
        call.compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
}
