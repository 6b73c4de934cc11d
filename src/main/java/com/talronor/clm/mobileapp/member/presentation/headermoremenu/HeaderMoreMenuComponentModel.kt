/*
 * Feeds the More menu header with one model that combines the customer, the points, and the
 * current and next tier. onViewAttached starts the refreshes and runTasks builds the combined
 * stream, and both return at once for a guest. The combined model is delivered on the main thread
 * to the dashboard observer, and every subscription is added to disposables.
 */
package com.talronor.clm.mobileapp.member.presentation.headermoremenu

import com.talronor.clm.mobileapp.core.PureFabricationContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.TierDataContract
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/** What the More menu header shows: the member, the main points, the current and the next status. */
data class HeaderMoreMenuModel(
    val customer: CustomerDetails,
    val points: PureFabricationContract.CLMPoints,
    val customtier: TierDataContract.Tier? = null,
    val nextTier: TierDataContract.Tier? = null
)

/**
 * Loads the More menu header of a member: fetches the customer, the tiers and (forced) the balances
 * when the view is attached, then combines the stored customer, points and status. A guest's header
 * loads nothing.
 */
open class HeaderMoreMenuComponentModel(
    private val useCase: MemberContract.MemberUseCase,
    private val tierUseCase: TierContract.TierUseCase,
    private val updateBalance: Completable,
    private val getBalance: Observable<List<MemberContract.MemberBalance>>,
    private val getPoints: Observable<PureFabricationContract.CLMPoints>,
    private val isShowMoreObservable: Observable<Boolean>,
    private val userUseCase: UserContract.UserUseCase
) : BaseDashboardComponentModel<HeaderMoreMenuModel>() {

    override fun onViewAttached() {
        if (!userUseCase.isLoggedIn()) return
        // Each refresh gets its own subscription and log prefix, so one failing does not cancel
        // the others.
        useCase.updateCustomer().subscribeWith(DashboardComponentCompletableObserver(this, "Update customer error:")).addTo(disposables)
        tierUseCase.updateCustomerTiers().subscribeWith(DashboardComponentCompletableObserver(this, "Update tiers error:")).addTo(disposables)
        updateBalance.subscribeWith(DashboardComponentCompletableObserver(this, "Update balance error:")).addTo(disposables)
    }

    override fun runTasks() {
        if (!userUseCase.isLoggedIn()) return
        // combineLatest waits until all three sources have emitted once, then emits again on any
        // change. A missing customer falls back to NO_CUSTOMER.
        Observable.combineLatest(
            useCase.getCustomer(),
            getPoints,
            tierUseCase.getCustomerTier()
                .switchMap { tier ->
                    if (tier.value != null)
                        // switchMap drops the next-tier lookup for an older tier when a new tier
                        // arrives. With no current tier, both halves are empty, and the model
                        // carries neither tier.
                        tierUseCase.getNextCustomerTier(tier.value!!).map { Pair(tier, it) }
                    else
                        Observable.just(Pair(ClmOptional.of(null), ClmOptional.of(null)))
                }
        ) { customer, points, tier ->
            HeaderMoreMenuModel(customer.value ?: MemberContract.NO_CUSTOMER, points, tier.first.value, tier.second.value)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(DashboardComponentObserver(this))
            .addTo(disposables)
    }
}
