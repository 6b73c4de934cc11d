/*
 * Loads the points screen's data into view state. On construction it starts refreshes of balances
 * and of the expiration forecast, and it subscribes to the sync status, the stored balance and the
 * forecast through observers tied to this view model. Every subscription is added to the inherited
 * disposables. The forecast callback reduces the raw entries to at most two (sum, cutoff date)
 * pairs, one for this month and one for next.
 */
package com.talronor.clm.mobile.eko.points

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.points.balance.data.model.Balance
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.plusAssign
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class EkoPointsViewModel (
    app: Application
) : BaseViewModel<EkoPointsContract.EkoPointsViewState>(app) {

    /**
     * Starting state before any subscription emits; each setState below copies the current state
     * and replaces one field.
     */
    override fun getDefaultViewState(): EkoPointsContract.EkoPointsViewState =
        EkoPointsContract.EkoPointsViewState()

    /**
     * Property initializers and the init block run in textual order, so these use cases must stay
     * declared above init, which calls into them immediately.
     */
    private val pointsUseCase: PointsOperationsContract.PointsOperationsUseCase =
        app.injector().instance()
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager =
        app.injector().instance()
    private val balanceUseCase: BalanceContract.UseCase =
        app.injector().instance()
    /**
     * Resolved on first access, which happens during init when the forecast filter is built.
     */
    private val predicateFactory: PredicateFactory by lazy { app.injector().instance<PredicateFactory>() }

    init {
        checkTransactionsSynchronize()
        updateBalances()
        updatePointsExpirationForecast()
        getBalances()
        getPointsExpirationForecast()
    }

    private fun checkTransactionsSynchronize() {
        // Emits whether Balance data is up to date; true marks the screen LOADED, false marks it
        // LOADING.
        val observer = synchronizationUseCase.isLastUpdate(Balance::class.java)
            .subscribeWith(ViewModelObserver(this) { synchronized ->
                if (synchronized) {
                    setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED))
                } else {
                    setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADING))
                }
            })

        disposables.add(observer)
    }

    private fun updateBalances() {
        // Completion carries no data; the observer is configured to show errors if the refresh
        // fails.
        val observer = balanceUseCase.updateBalances()
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))

        disposables.add(observer)
    }

    private fun updatePointsExpirationForecast() {
        val observer = pointsUseCase.updatePointsExpirationForecast()
            .subscribeWith(ViewModelCompletableObserver(this, showError = ObserverConfig.SHOW_ERROR))

        disposables.add(observer)
    }

    private fun getBalances() {
        // Each emission replaces the balance in state with the optional's value.
        val observer = balanceUseCase.getBalanceWrapper()
            .subscribeWith(ViewModelObserver(this) { balancesWrapped: ClmOptional<BalanceWrapper> ->
                setState(
                    state.copy(
                        balance = balancesWrapped.value
                    )
                )
            })

        disposables.add(observer)
    }


    // Sums main points expiring by the end of this month and by the end of next month
    private fun getPointsExpirationForecast() {
        // Truncates the current time to the first day of this month at midnight, e.g. 10 March
        // 14:30 becomes 1 March 00:00, so the query only returns entries expiring after the month
        // began.
        val now = Calendar.getInstance().apply {
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val dynamicFilter =
            predicateFactory.greaterThan("expirationDate", now.time)

        disposables += pointsUseCase.getPointsExpirationForecast(dynamicFilter)
            .subscribeWith(ViewModelObserver(this) { pointsExpiration ->
                val now = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
                // Only main-balance entries of the main points type with a known date count; the
                // !! is reached only after the null filter.
                val firstPeriodPoints = pointsExpiration
                    .filter { it.mainBalance }
                    .filter { it.pointType == EkoPointsContract.MAIN_POINTS_TYPE }
                    .filter { it.expirationDate != null }
                    .filter { it.expirationDate!! <= now.time }
                    .sortedBy { it.expirationDate }

                val firstPeriodPointsSummary = ArrayList<Pair<Long, Date>>()

                // An empty period adds no pair, so the list may hold zero, one or two entries.
                if (firstPeriodPoints.isNotEmpty()) {
                    firstPeriodPointsSummary.add(
                        firstPeriodPoints.fold(0L, { acc, expirationForecast -> acc + expirationForecast.points }) to now.time
                    )
                }

                // apply returns the same Calendar as now, so the second period starts exactly at
                // the first period's cutoff; > here and <= above keep an entry from counting
                // twice.
                val secondPeriodStart = now.apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
                val secondPeriodEnd = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                    add(Calendar.MONTH, 1)
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                    set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                    set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
                    set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
                }
                val secondPeriodPoints = pointsExpiration
                    .filter { it.mainBalance }
                    .filter { it.pointType == EkoPointsContract.MAIN_POINTS_TYPE }
                    .filter { it.expirationDate != null }
                    .filter { it.expirationDate!! > secondPeriodStart.time }
                    .filter { it.expirationDate!! <= secondPeriodEnd.time }
                    .sortedBy { it.expirationDate }

                if (secondPeriodPoints.isNotEmpty()) {
                    // Entries of 100 and 50 points expiring in April give the pair (150, 30 April
                    // 23:59:59.999).
                    firstPeriodPointsSummary.add(
                        secondPeriodPoints.fold(0L, { acc, expirationForecast -> acc + expirationForecast.points }) to secondPeriodEnd.time
                    )
                }
                // Replaces any earlier forecast each time the source emits.
                setState(
                    state.copy(expirationForecast = firstPeriodPointsSummary)
                )
            }
            )
    }
}
