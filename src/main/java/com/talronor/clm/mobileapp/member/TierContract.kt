package com.talronor.clm.mobileapp.member

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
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

    /** The tiers screen: the schema's tiers, the member's marked. */
    interface TiersView : Architecture.Screen<TiersPresenter> {
        fun render(state: TiersViewState)
    }

    interface TiersPresenter : Architecture.Presenter {
        fun toDetails(tierCode: String)
    }

    interface TiersViewModel : Architecture.ViewModel<TiersViewState>

    /** The header (the member's tier and until when it holds), the schema's tiers and the member's. */
    data class TiersViewState(
        val titleHeader: String = "",
        val descriptionHeader: String = "",
        val tiers: List<TierDataContract.TierAssignedSchema> = emptyList(),
        val currentTier: TierDataContract.CurrentTierRecognition? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState
}
