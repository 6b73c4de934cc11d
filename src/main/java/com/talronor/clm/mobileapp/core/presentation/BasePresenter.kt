package com.talronor.clm.mobileapp.core.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.disposables.CompositeDisposable

/**
 * Observes its view model while the owner's lifecycle lasts: each new state goes to
 * onViewStateChanged, each event to the UiEventHandler. Its subscriptions end with the view.
 */
abstract class BasePresenter<S : BaseViewModel.ApplicationViewState, VM : BaseViewModel<S>>(
    val viewModel: VM,
    private val uiEventHandler: Architecture.UiEventHandler
) : LifecycleObserver, Architecture.Presenter {

    val disposables = CompositeDisposable()

    abstract fun onViewStateChanged(state: S)

    fun observe(owner: LifecycleOwner) {
        viewModel.stateLiveData.observe(owner) { onViewStateChanged(it) }
        viewModel.eventLiveData.observe(owner) { uiEventHandler.handleEvent(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeSubscriptions() {
        disposables.clear()
    }
}
