package com.talronor.clm.mobileapp.core.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.disposables.CompositeDisposable

/**
 * Observes its view model while the owner's lifecycle lasts: each new state goes to
 * onViewStateChanged; a SuccessResult to handleSuccessEvent, an ErrorResult to handleErrorEvent, any
 * other event to the UiEventHandler, where the two handlers also send what they leave. An event
 * already handled (the view made anew observes again) is left. Events are observed first, so those that
 * the first render posts (its listeners' work) are each handled. Its subscriptions end with the view.
 */
abstract class BasePresenter<S : BaseViewModel.ApplicationViewState, VM : Architecture.ViewModel<S>>(
    val viewModel: VM,
    private val uiEventHandler: Architecture.UiEventHandler
) : LifecycleObserver, Architecture.Presenter {

    val disposables = CompositeDisposable()

    open fun onViewStateChanged(state: S) {}

    open fun handleSuccessEvent(successResult: SuccessResult) = uiEventHandler.handleEvent(successResult)

    open fun handleErrorEvent(errorResult: ErrorResult) = uiEventHandler.handleEvent(errorResult)

    fun observe(owner: LifecycleOwner) {
        viewModel.eventLiveData.observe(owner) { event ->
            val base = viewModel as? BaseViewModel<*>
            if (base?.eventHandled == true) return@observe
            base?.eventHandled = true
            when (event) {
                is SuccessResult -> handleSuccessEvent(event)
                is ErrorResult -> handleErrorEvent(event)
                else -> uiEventHandler.handleEvent(event)
            }
        }
        viewModel.stateLiveData.observe(owner) { onViewStateChanged(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disposeSubscriptions() {
        disposables.clear()
    }
}
