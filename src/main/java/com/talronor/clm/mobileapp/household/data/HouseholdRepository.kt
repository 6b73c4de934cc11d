/*
 * Keeps household data (customers, balance, account, and sent and received invitations) in a local
 * store and syncs it with a remote service. Read methods query the local store through the
 * delegated local-repository helpers. Fetch methods follow one sequence: get a token, call the
 * remote service on the io scheduler, switch to the main thread, then write the result in an async
 * local transaction whose success and error callbacks finish the returned Completable. Action
 * methods such as accepting or cancelling an invitation only forward the token and arguments to
 * the remote service and never write locally, so the local reads change only after a later fetch.
 */
package com.talronor.clm.mobileapp.household.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

/**
 * Every Architecture.LocalRepository member is delegated to localRepository, so calls such as
 * getObservable, executeTransactionAsync, getByField and saveInExecute in this class run on that
 * injected instance.
 */
class HouseholdRepository(
    private val localRepository: Architecture.LocalRepository,
    private val remoteRepository: HouseholdRemoteRepository,
    private val tokenRepository: Architecture.TokenRepository
) : HouseholdContract.HouseholdRepository, Architecture.LocalRepository by localRepository {

    /**
     * Returns every stored customer that the caller's predicate matches; the query adds no filter
     * of its own.
     */
    override fun getHouseholdCustomers(predicate: Predicate): Observable<List<HouseholdDataContract.HouseholdCustomer>> {
        return getObservableList(HouseholdDataContract.HouseholdCustomer::class.java, predicate)
    }

    /**
     * Looks a customer up by ID_FIELD; the ClmOptional lets the stream report a missing record
     * instead of failing.
     */
    override fun getHouseholdCustomer(id: Long): Observable<ClmOptional<HouseholdDataContract.HouseholdCustomer>> {
        return getObservable(
            HouseholdDataContract.HouseholdCustomer::class.java,
            HouseholdDataContract.HouseholdCustomer.ID_FIELD, id
        )
    }

    /**
     * Matches on HOUSEHOLD_FIELD equal to true, which fetchHouseholdBalance sets on every balance
     * it saves, so this read finds the household balance among other stored BalanceWrapper
     * records.
     */
    override fun getHouseholdBalance(): Observable<ClmOptional<BalanceWrapper>> {
        return getObservable(BalanceWrapper::class.java, BalanceWrapper.HOUSEHOLD_FIELD, true)
    }

    /**
     * No field or predicate is passed, so the lookup is over the whole Account type.
     */
    override fun getHouseholdAccount(): Observable<ClmOptional<HouseholdDataContract.Account>> {
        return getObservable(HouseholdDataContract.Account::class.java)
    }

    /**
     * Same stored type as getSentHousehold; received and sent invitations differ only by the
     * isSent flag the fetch methods set, so the predicate must test FIELD_IS_SENT to keep the two
     * apart.
     */
    override fun getReceivedHousehold(predicate: Predicate): Observable<List<HouseholdDataContract.HouseholdInvitationDetails>> {
        return getObservableList(HouseholdDataContract.HouseholdInvitationDetails::class.java, predicate)
    }

    /**
     * Identical query to getReceivedHousehold; only the caller's predicate, such as one on
     * FIELD_IS_SENT being true, makes it return sent invitations.
     */
    override fun getSentHousehold(predicate: Predicate): Observable<List<HouseholdDataContract.HouseholdInvitationDetails>> {
        return getObservableList(HouseholdDataContract.HouseholdInvitationDetails::class.java, predicate)
    }

    /**
     * The remote list is observed on the main thread, so executeTransactionAsync is started from
     * the main thread, while the transaction body receives its own realm handle.
     */
    override fun fetchHouseholdCustomers(): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { token ->
                remoteRepository.getHouseholdCustomers(token.token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }.flatMapCompletable { models ->
                Completable.create { emitter ->
                    executeTransactionAsync({ realm ->
                        // Carry over locally stored fields to the fetched customers
                        models.forEach { item ->
                            getByField(
                                realm,
                                HouseholdDataContract.HouseholdCustomer::class.java,
                                item.id,
                                HouseholdDataContract.HouseholdCustomer.ID_FIELD
                            ) ?.run {
                                // For a fetched customer that already has a stored copy with the
                                // same id, these four values come from the stored copy and replace
                                // the fetched ones, so a refresh keeps them. A customer with no
                                // stored copy keeps the values the server sent.
                                item.customerId = customerId
                                item.redemptionPrivilege = redemptionPrivilege
                                item.childEnrolmentPrivilege = childEnrolmentPrivilege
                                item.takeLoanPrivilege = takeLoanPrivilege
                            }
                        }
                        // Runs inside the same transaction as the merge above, so the merged list
                        // is saved in one commit. The ID field name and LONG type tell the helper
                        // how to match stored records against the fetched ones.
                        deleteNotExistingInAndSaveInExecute(
                            realm,
                            models,
                            HouseholdDataContract.HouseholdCustomer::class.java,
                            HouseholdDataContract.HouseholdCustomer.ID_FIELD,
                            Architecture.IdFieldType.LONG
                        )
                    },
                        {
                            // Called after the transaction commits, so subscribers see completion
                            // only once the local data is written.
                            emitter.onComplete()
                        },
                        {
                            // Any transaction failure goes to the Completable's error path; the
                            // remote call's errors reach subscribers through the flatMap chain
                            // instead.
                            emitter.onError(it)
                        })
                }
            }
    }

    /**
     * Merges in the opposite direction to fetchHouseholdCustomers: the fetched single-customer
     * model takes the relationship and privilege-flag fields from the stored record, and the
     * stored record's other fields are not kept.
     */
    override fun fetchHouseholdCustomer(id: Long): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { token ->
                remoteRepository.getHouseholdCustomer(token.token, id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }.flatMapCompletable { model ->
                Completable.create { emitter ->
                    executeTransactionAsync({ realm ->
                        getByField(
                            realm,
                            HouseholdDataContract.HouseholdCustomer::class.java,
                            id,
                            HouseholdDataContract.HouseholdCustomer.ID_FIELD)
                                ?.let {
                                    model.apply {
                                        // The lookup used the same id, so this assignment keeps
                                        // the stored record's id, which matches the requested one.
                                        this.id = it.id
                                        this.householdRelationshipType = it.householdRelationshipType
                                        this.loanEnabled = it.loanEnabled
                                        this.redemptionEnabled = it.redemptionEnabled
                                        this.mainIdentifier = it.mainIdentifier
                                    }
                                }
                        // Saves outside the let, so a customer with no stored record is still
                        // written, holding only the fetched values.
                        saveInExecute(realm, model)
                    },
                        {
                            emitter.onComplete()
                        },
                        {
                            emitter.onError(it)
                        })
                }
            }
    }

    /**
     * Sets household to true on the fetched balance inside the transaction, before saving, so
     * getHouseholdBalance's HOUSEHOLD_FIELD query can find it.
     */
    override fun fetchHouseholdBalance(): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { token ->
                remoteRepository.getHouseholdBalance(token.token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }.flatMapCompletable { model ->
                Completable.create { emitter ->
                    executeTransactionAsync({ realm ->
                        saveInExecute(realm, model.apply { household = true })
                    },
                        {
                            emitter.onComplete()
                        },
                        {
                            emitter.onError(it)
                        })
                }
            }
    }

    /**
     * The single account is wrapped in a one-element list so the delete-and-save helper treats it
     * as the full set, matched on the literal "id" field.
     */
    override fun fetchHouseholdAccount(): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { value ->
                remoteRepository.getHouseholdAccount(value.token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }.flatMapCompletable { model ->
                Completable.create { emitter ->
                    executeTransactionAsync({ realm ->
                        deleteNotExistingInAndSaveInExecute(
                            realm,
                            listOf(model),
                            HouseholdDataContract.Account::class.java,
                            "id",
                            Architecture.IdFieldType.LONG
                        )
                    },
                        {
                            emitter.onComplete()
                        },
                        {
                            emitter.onError(it)
                        })
                }
            }
    }

    /**
     * Each fetched invitation is marked as received and saved into the type it shares with sent
     * invitations.
     */
    override fun fetchReceivedHousehold(): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { value ->
                remoteRepository.getReceivedHousehold(value.token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }.flatMapCompletable { list ->
                Completable.create { emitter ->
                    executeTransactionAsync({ realm ->
                        list.forEach {
                            // Must be set before saving, because the stored type mixes received
                            // and sent invitations and the reads rely on this flag.
                            it.isSent = false
                            // Converts the expiration value to epoch milliseconds with Joda
                            // DateTime; when expirationDate is null, expirationDateLong is left as
                            // it is.
                            it.expirationDate?.let { date -> it.expirationDateLong = DateTime(date).millis}
                        }
                        // The trailing FIELD_IS_SENT and false pair matches the flag just set on
                        // every item, so the stored received invitations are handled apart from
                        // the sent ones.
                        deleteNotExistingInAndSaveInExecute(
                            realm,
                            list,
                            HouseholdDataContract.HouseholdInvitationDetails::class.java,
                            "id",
                            Architecture.IdFieldType.LONG,
                            HouseholdDataContract.HouseholdInvitationDetails.FIELD_IS_SENT, false
                        )
                    },
                        {
                            emitter.onComplete()
                        },
                        {
                            emitter.onError(it)
                        })
                }
            }
    }

    /**
     * Remote only: the stored received invitation keeps its old state until fetchReceivedHousehold
     * runs again.
     */
    override fun acceptInvitation(invitationId: String): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.acceptReceivedInvitation(value.token, invitationId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Remote only, like acceptInvitation; no local record is changed or removed.
     */
    override fun rejectInvitation(invitationId: String): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.rejectReceivedInvitation(value.token, invitationId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Remote only; the stored sent invitation stays until fetchSentHousehold runs again.
     */
    override fun cancelInvitation(invitationId: String): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.cancelSentInvitation(value.token, invitationId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Sends only the invitation id and token; nothing is written locally.
     */
    override fun updateInvitation(invitationId: String): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.updateInvitation(value.token, invitationId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Mirror of fetchReceivedHousehold with isSent set to true.
     */
    override fun fetchSentHousehold(): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMap { value ->
                remoteRepository.getSentHousehold(value.token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }.flatMapCompletable { list ->
                Completable.create { emitter ->
                    executeTransactionAsync({ realm ->
                        list.forEach {
                            // Marks each fetched item as sent so reads can tell it apart from
                            // received invitations in the same type.
                            it.isSent = true
                            // Same conversion as in fetchReceivedHousehold, giving a millisecond
                            // value; a null expirationDate is skipped.
                            it.expirationDate?.let { date -> it.expirationDateLong = DateTime(date).millis}
                        }
                        // Passes FIELD_IS_SENT with true, matching the flag set above, so this
                        // sync touches the sent side of the shared type.
                        deleteNotExistingInAndSaveInExecute(
                            realm,
                            list,
                            HouseholdDataContract.HouseholdInvitationDetails::class.java,
                            "id",
                            Architecture.IdFieldType.LONG,
                            HouseholdDataContract.HouseholdInvitationDetails.FIELD_IS_SENT, true
                        )
                    },
                        {
                            emitter.onComplete()
                        },
                        {
                            emitter.onError(it)
                        })
                }
            }
    }

    /**
     * Sends the invite request body to the remote service and stores nothing locally.
     */
    override fun sentHousehold(customer: HouseholdDataContract.Request.SendInviteMember): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.sentHousehold(value.token, customer)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * The local customer record is not updated here; fetchHouseholdCustomer or
     * fetchHouseholdCustomers must run to refresh it.
     */
    override fun updateHouseholdCustomer(
        id: Long,
        customer: HouseholdDataContract.Request.SendHouseholdCustomer
    ): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.updateHouseholdCustomer(value.token, id, customer)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Takes a Long id, unlike the String ids used by accept, reject, cancel and update; the stored
     * invitation is not deleted here.
     */
    override fun removeInvitation(invitationId: Long): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.removeInvitation(value.token, invitationId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Remote only; stored customers keep their old relationship types until the next fetch.
     */
    override fun makeAheadOfFamily(id: Long): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.makeAheadOfFamily(value.token, id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Remote only; the removed customer stays in the local store until fetchHouseholdCustomers
     * runs again.
     */
    override fun removeFromFamily(id: Long): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.removeFromFamily(value.token, id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }

    /**
     * Sends only the token, with no id; the local household data is not cleared here.
     */
    override fun leaveFamily(): Completable {
        return tokenRepository.getToken()
            .observeOn(Schedulers.io())
            .flatMapCompletable { value ->
                remoteRepository.leaveHousehold(value.token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
    }
}
