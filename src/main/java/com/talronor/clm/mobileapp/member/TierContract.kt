package com.talronor.clm.mobileapp.member

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.data.model.TierDataContract
import io.reactivex.Completable
import io.reactivex.Observable

interface TierContract {

    interface TierUseCase : Architecture.UseCase {
        /** The member's tier in the program's recognition schema; fetches the tiers first when stale. */
        fun getCustomerTier(): Observable<ClmOptional<TierDataContract.Tier>>

        fun updateCustomerTiers(force: Boolean = false): Completable
    }

    interface TierRepository : Architecture.Repository {
        fun fetchCustomerTiers(): Completable

        fun getCustomerTier(schemaCode: String): Observable<ClmOptional<TierDataContract.Tier>>
    }
}
