package com.talronor.clm.mobileapp.fulfillment

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.fulfillment.data.model.Identifier
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable

interface FulfillmentContract {

    /** What the virtual card screen hands the router: ask for a physical card's identifier. */
    sealed class VirtualCardRoute : Serializable {
        object RequestIdentifierRoute : VirtualCardRoute()
    }

    interface FulfillmentUseCase : Architecture.UseCase {
        /** Fetches the member's virtual cards (identifiers) and stores them in place of the stored ones. */
        fun updateVirtualCards(force: Boolean = false): Completable

        /** The stored virtual cards, then each change; fetches them first when the stored ones are stale. */
        fun getVirtualCards(): Observable<List<Identifier>>

        /** Attaches the physical card identifierNo to the member, then fetches the cards again. */
        fun requestIdentifier(identifierNo: String): Completable
    }

    interface FulfillmentRepository : Architecture.Repository {
        fun fetchVirtualCards(): Completable

        fun getVirtualCards(): Observable<List<Identifier>>

        fun requestIdentifier(identifierNo: String): Completable
    }
}
