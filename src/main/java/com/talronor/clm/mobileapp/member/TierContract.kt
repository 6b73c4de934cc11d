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

        /** The schema's tiers in order. */
        fun getTiers(): Observable<List<TierDataContract.Tier>>

        /** The tier after tier in the schema's order (none at the top). */
        fun getNextCustomerTier(tier: TierDataContract.Tier): Observable<ClmOptional<TierDataContract.Tier>>

        fun getProgressTrackers(): Observable<List<TierDataContract.ProgressTracker>>

        fun updateProgressTrackers(force: Boolean = false): Completable
    }

    interface TierRepository : Architecture.Repository {
        fun fetchCustomerTiers(): Completable

        fun getCustomerTier(schemaCode: String): Observable<ClmOptional<TierDataContract.Tier>>

        /** The member's tiers of the schema (current), or the schema's tiers in order. */
        fun getTiers(schemaCode: String, current: Boolean): Observable<List<TierDataContract.Tier>>

        fun fetchProgressTrackers(): Completable

        fun getProgressTrackers(): Observable<List<TierDataContract.ProgressTracker>>
    }
}
