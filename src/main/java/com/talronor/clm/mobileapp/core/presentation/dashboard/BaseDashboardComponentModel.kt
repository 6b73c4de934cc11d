package com.talronor.clm.mobileapp.core.presentation.dashboard

import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the component's data state and loading state; the controller renders each change.
 */
abstract class BaseDashboardComponentModel<S> : DashboardComponentContract.DashboardComponentModel {

    val disposables = CompositeDisposable()

    private val states = BehaviorSubject.create<Pair<S?, Architecture.CLMLoadingState>>()

    /** The last data state, null until the first one is set. */
    val dataState: S?
        @JvmName("dataStateValue") get() = states.value?.first

    fun getDataState(): S? = dataState

    private val loadingState: Architecture.CLMLoadingState
        get() = states.value?.second ?: Architecture.CLMLoadingState.LOADED

    fun onStateChanged(state: S) {
        states.onNext(Pair(state, loadingState))
    }

    fun onLoadingStateChange(loadingState: Architecture.CLMLoadingState) {
        states.onNext(Pair(dataState, loadingState))
    }

    /** Every change of the data or loading state, the latest first. */
    fun observeStates(): Observable<Pair<S?, Architecture.CLMLoadingState>> = states

    override fun onViewDetached() {
        disposables.clear()
    }
}
