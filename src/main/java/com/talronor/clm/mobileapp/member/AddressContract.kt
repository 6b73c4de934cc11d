package com.talronor.clm.mobileapp.member

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.data.model.Address
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable

/**
 * The member's delivery addresses: their use case and repository, the state their select, details and
 * delete screens share, where those screens lead and what the details screen opens with.
 */
interface AddressContract {

    /** From the address list: add one, edit or delete the address with that id. */
    sealed class AddressRoute : Serializable {
        object AddRoute : AddressRoute()
        class EditRoute(val id: Long) : AddressRoute()
        class DeleteRoute(val id: Long) : AddressRoute()
    }

    /** isDelivery: a delivery (not an invoice) address; fromBasket: opened from the basket; addressId -1: a new address. */
    data class AddressInfo(val isDelivery: Boolean, val fromBasket: Boolean = false, val addressId: Long = NEW_ADDRESS_ID) : Serializable

    interface AddressUseCase : Architecture.UseCase {
        fun getAddresses(): Observable<List<Address>>
        fun getAddress(id: Long): Observable<ClmOptional<Address>>
        fun updateAddresses(): Completable
        /** Adds the address when its id is -1, else sends it in place of the one with its id. */
        fun saveAddress(address: Address): Completable
        fun deleteAddress(id: Long): Completable
    }

    interface AddressRepository : Architecture.Repository {
        fun fetchAddresses(): Completable
        fun getAddresses(): Observable<List<Address>>
        fun getAddress(id: Long): Observable<ClmOptional<Address>>
        fun saveAddress(address: Address): Completable
        fun deleteAddress(id: Long): Completable
    }

    /** addresses: the member's; address: the one a details or delete screen shows (none for a new one). */
    data class AddressViewState(
        val addresses: List<Address> = emptyList(),
        val address: Address? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** The address was saved or deleted on the server: the screen goes back. */
    object AddressChangedSuccessResult : SuccessResult()

    companion object {
        const val NEW_ADDRESS_ID = -1L
    }
}
