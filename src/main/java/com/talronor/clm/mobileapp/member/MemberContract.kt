package com.talronor.clm.mobileapp.member

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import io.reactivex.Completable
import io.reactivex.Observable

interface MemberContract {

    interface MemberUseCase : Architecture.UseCase {
        /** The stored customer, then each change; fetches it first when the stored one is stale. */
        fun getCustomer(): Observable<ClmOptional<CustomerDetails>>

        /** Fetches the customer and stores it in place of the stored one (when stale, or forced). */
        fun updateCustomer(force: Boolean = false): Completable

        /** Sends the member's consents that changed, by name (e.g. "sms" to true), and stores them. */
        fun editPermissions(permissions: Map<String, Boolean>): Completable

        /** Asks the server to close the member's account (OTP-protected). */
        fun closeAccount(): Completable

        /** The member's main points (the balance marked mainBalance), then each change; fetched when stale. */
        fun getMainBalance(): Observable<MainBalance>
    }

    /** The member's main points, as the screens print them. */
    data class MainBalance(val balance: String)

    interface MemberRepository : Architecture.Repository {
        fun fetchCustomer(): Completable

        fun getCustomer(): Observable<ClmOptional<CustomerDetails>>

        fun editPermissions(permissions: Map<String, Boolean>): Completable

        fun closeAccount(): Completable
    }
}
