/*
 * Keeps the member's addresses in step between the server and local storage. fetchAddresses pulls
 * the list through fetchAndReplace, and the two read methods observe the stored Address rows.
 * saveAddress and deleteAddress each send one authorized call and then chain fetchAddresses, so in
 * this class the stored list changes only through a fresh fetch, never through a local edit. Every
 * remote call first takes a token from the token repository.
 */
package com.talronor.clm.mobileapp.member.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.AddressContract
import com.talronor.clm.mobileapp.member.data.model.Address
import com.talronor.clm.mobileapp.points.fetchAndReplace
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The member's addresses (GET me/addresses), kept in local storage; an address with id -1 is added
 * (POST), another is sent in its place (PUT), and after each change the list is fetched again.
 */
class AddressRepository(
    private val localRepository: Architecture.LocalRepository,
    private val remoteRepository: RestAddressRepository,
    private val tokenRepository: Architecture.TokenRepository
) : AddressContract.AddressRepository {

    /**
     * getAddresses is passed as a function of the Authorization header together with
     * tokenRepository, and the block stores the received list through saveInExecute on the realm
     * it is given.
     */
    override fun fetchAddresses(): Completable =
        localRepository.fetchAndReplace(tokenRepository, remoteRepository::getAddresses, Address::class.java) { realm, addresses ->
            saveInExecute(realm, addresses)
        }

    override fun getAddresses(): Observable<List<Address>> = localRepository.getObservableList(Address::class.java, null)

    override fun getAddress(id: Long): Observable<ClmOptional<Address>> =
        localRepository.getObservable(Address::class.java, Address.ID_FIELD, id)

    /**
     * Only street, zip code and city go into the body, as a map of nullable strings, so the
     * address's id is never part of the body.
     */
    override fun saveAddress(address: Address): Completable = tokenRepository.getToken().flatMapCompletable {
        val body = mapOf("street" to address.street, "zipCode" to address.zipCode, "city" to address.city)
        // The id alone picks the verb: NEW_ADDRESS_ID means POST to me/addresses, and any other id
        // means PUT to me/addresses/{id}.
        if (address.id == AddressContract.NEW_ADDRESS_ID) remoteRepository.addAddress(it.token, body)
        else remoteRepository.editAddress(it.token, address.id, body)
    }.andThen(fetchAddresses())

    /**
     * andThen subscribes to the refetch only after the DELETE completes, so a failed delete leaves
     * the stored list as it was; saveAddress works the same way.
     */
    override fun deleteAddress(id: Long): Completable =
        tokenRepository.getToken().flatMapCompletable { remoteRepository.deleteAddress(it.token, id) }.andThen(fetchAddresses())
}
