package com.talronor.clm.mobileapp.member

import java.io.Serializable

/** The member's delivery addresses: where their screens lead and what the details screen opens with. */
interface AddressContract {

    /** From the address list: add one, edit or delete the address with that id. */
    sealed class AddressRoute : Serializable {
        object AddRoute : AddressRoute()
        class EditRoute(val id: Long) : AddressRoute()
        class DeleteRoute(val id: Long) : AddressRoute()
    }

    /** isDelivery: a delivery (not an invoice) address; fromBasket: opened from the basket; addressId -1: a new address. */
    data class AddressInfo(val isDelivery: Boolean, val fromBasket: Boolean = false, val addressId: Long = NEW_ADDRESS_ID) : Serializable

    companion object {
        const val NEW_ADDRESS_ID = -1L
    }
}
