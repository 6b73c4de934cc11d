package com.talronor.clm.mobileapp.core.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds a screen's state and hands every new state, and every one-off event (results, errors,
 * progress) once, to the presenter that observes it.
 */
abstract class BaseViewModel<S : BaseViewModel.ApplicationViewState>(app: Application) : AndroidViewModel(app),
    Architecture.ViewModel<S> {

    val disposables = CompositeDisposable()

    fun addToDisposables(disposable: Disposable) {
        disposables.add(disposable)
    }

    private val stateData = MutableLiveData<S>()
    private val eventData = MutableLiveData<Any>()

    override val stateLiveData: LiveData<S> get() = stateData
    override val eventLiveData: LiveData<Any> get() = eventData

    abstract fun getDefaultViewState(): S

    /** The state last set, on any thread; the live data follows it on the main thread. */
    @Volatile
    private var latest: S? = null

    override var state: S
        get() = latest ?: stateData.value ?: getDefaultViewState()
        set(value) = setState(value)

    /** The current state, in the getter form some view models call it by. */
    @JvmName("currentState")
    fun getState(): S = state

    /**
     * A state set off the main thread reaches the observers on it (also as `state = …`); a read right
     * after the set already sees it, so two updates in a row both stay.
     */
    @JvmName("updateState")
    fun setState(state: S) {
        latest = state
        if (isMainThread()) stateData.value = state else mainHandler.post { latest?.let { stateData.value = it } }
    }

    /** Whether a presenter has handled the last event; one that observes again (its view made anew) leaves it. */
    var eventHandled = false

    /** Every event reaches the observers, in order; postValue would keep only the last one posted before the main thread runs. */
    open fun postEvent(event: Any) {
        if (isMainThread()) send(event) else mainHandler.post { send(event) }
    }

    private fun send(event: Any) {
        eventHandled = false
        eventData.value = event
    }

    override fun onCleared() {
        clear()
        super.onCleared()
    }

    /** Ends the view model's work; called once it is no longer used. */
    open fun clear() {
        disposables.clear()
    }

    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    private fun isMainThread() = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()

    interface ApplicationViewState {
        val stateNetwork: String?
        val stateSync: String?
        val loadingState: Architecture.CLMLoadingState
            get() = Architecture.CLMLoadingState.LOADED
    }

    /** A state that also counts the unread messages. */
    interface ChatViewState {
        val newMessageCounter: Int
    }
}

/** An event a view model posts when something it started succeeded. */
open class SuccessResult

/** An event a view model posts when something failed; cause is the error. */
open class ErrorResult(val cause: Throwable) {
    constructor() : this(Exception())
}

/** Shows the progress indicator. */
open class ProgressResult

/** Hides the progress indicator. */
open class HideProgressResult
