/*
 * Use-case layer for the logged-in member. Reads observe the stored customer, and each edit is
 * sent through the repository and followed by a fresh fetch, so the stored copy catches up. Edits,
 * the refetch and the closure run on a background scheduler, with errors mapped by the error
 * handler and results delivered on the foreground. The main balance and the virtual-card refresh
 * are handed to the balance and fulfillment use cases. The fulfillment use case is reached through
 * a function, so it is resolved only when used.
 */
package com.talronor.clm.mobileapp.member.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.MemberContract.EditCustomerType
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.SendCustomer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.talronor.clm.mobileapp.points.balance.BalanceContract

/**
 * The customer: fetched when the stored one is stale (or forced); errors of the server come as ApiError.
 * An edit sends only the field edited and then fetches the customer again.
 */
class MemberUseCase(
    private val repository: MemberContract.MemberRepository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val fulfillmentUseCase: () -> FulfillmentContract.FulfillmentUseCase,
    private val balanceUseCase: BalanceContract.UseCase
) : MemberContract.MemberUseCase {

    /**
     * Emits the stored balances while a balance update runs alongside. onErrorComplete drops a
     * failed update, so the stored value still shows. The figure is the first point balance
     * flagged mainBalance, or 0 when there is none or the wrapper has no value. Example: balances
     * [(500, not main), (1200, main)] give "1200".
     */
    override fun getMainBalance(): Observable<MemberContract.MainBalance> =
        balanceUseCase.getBalanceWrapper().mergeWith(balanceUseCase.updateBalances().onErrorComplete())
            .map { wrapper -> MemberContract.MainBalance((wrapper.value?.pointBalances?.firstOrNull { it.mainBalance }?.points ?: 0L).toString()) }

    /**
     * updateCustomer is merged in as a Completable, so subscribing both observes the stored
     * customer and may start a fetch. If that update fails, the whole stream ends with its error.
     */
    override fun getCustomer(): Observable<ClmOptional<CustomerDetails>> =
        repository.getCustomer().mergeWith(updateCustomer())

    /**
     * Takes only the first emission and turns an empty optional into NoSuchElementException, so
     * the call fails rather than waits when nothing is stored yet.
     */
    override fun getCustomerSingle(): Single<CustomerDetails> =
        repository.getCustomer().firstOrError().map { it.value ?: throw NoSuchElementException("No customer") }

    /**
     * The fetch is composed through checkIfNeeded with the CustomerDetails class and the force
     * flag. Unlike send and closeAccount, this chain has no startOnBackgroundCompletable step.
     */
    override fun updateCustomer(force: Boolean): Completable =
        repository.fetchCustomer()
            .compose(synchronizationManager.checkIfNeeded(CustomerDetails::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * The whole customer is passed in, but sendCustomer picks only the fields that belong to type.
     */
    override fun editCustomer(type: EditCustomerType, customer: CustomerDetails): Completable =
        send(repository.editCustomer(sendCustomer(type, customer)))

    override fun editCustomer(permissions: Permissions): Completable = send(repository.editCustomer(permissions))

    /**
     * The fulfillment use case is resolved through the lambda on each call and asked to update the
     * virtual cards with force set.
     */
    override fun updateIdentifierForced(): Completable = fulfillmentUseCase().updateVirtualCards(true)

    /**
     * Only the request is sent; unlike an edit, the customer is not fetched again afterwards.
     */
    override fun closeAccount(): Completable =
        repository.closeAccount()
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * andThen runs the refetch only after the edit succeeds, so a failed edit passes on its error
     * and leaves the stored customer as it was.
     */
    private fun send(edit: Completable): Completable =
        edit.andThen(repository.fetchCustomer())
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    /**
     * Each case copies only the edited fields and turns null into an empty string, so a cleared
     * field is sent as "" instead of being left out of the PATCH. EMAIL and USERNAME both send the
     * email.
     */
    private fun sendCustomer(type: EditCustomerType, customer: CustomerDetails): SendCustomer = when (type) {
        EditCustomerType.SALUTATION -> SendCustomer(title = customer.title.orEmpty())
        EditCustomerType.FULL_NAME -> SendCustomer(firstName = customer.firstName.orEmpty(), lastName = customer.lastName.orEmpty())
        EditCustomerType.BIRTH_DATE -> SendCustomer(birthDate = customer.birthDate.orEmpty())
        EditCustomerType.GENDER -> SendCustomer(gender = customer.gender.orEmpty())
        EditCustomerType.EMAIL, EditCustomerType.USERNAME -> SendCustomer(address = SendCustomer.SendAddress(email = customer.address?.email.orEmpty()))
        EditCustomerType.MOBILE_PHONE_NUMBER -> SendCustomer(address = SendCustomer.SendAddress(mobile = customer.address?.mobile.orEmpty()))
        EditCustomerType.ADDRESS_CITY -> SendCustomer(address = SendCustomer.SendAddress(city = customer.address?.city.orEmpty()))
        EditCustomerType.LANGUAGE -> SendCustomer(language = customer.language.orEmpty())
        // Sends every attribute the customer holds, not only the edited one. A null value stays
        // null here.
        EditCustomerType.DYNAMIC_ATTRIBUTE -> SendCustomer(attributes = customer.attributes.map { SendCustomer.SendAttribute(it.code, it.value) })
    }
}
