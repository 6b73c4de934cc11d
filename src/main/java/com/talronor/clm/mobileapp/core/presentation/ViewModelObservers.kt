package com.talronor.clm.mobileapp.core.presentation

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver

/** Values for the showError argument of the view-model observers. */
object ObserverConfig {
    const val SHOW_ERROR = true
}

/**
 * Hands each value to func; on error, posts an ErrorResult to the view model when showError.
 */
open class ViewModelObserver<T>(
    val viewModel: BaseViewModel<*>,
    protected val showError: Boolean = true,
    private val func: (T) -> Unit = {}
) : DisposableObserver<T>() {

    override fun onNext(t: T & Any) = func.invoke(t)

    override fun onError(e: Throwable) {
        if (showError) viewModel.postEvent(ErrorResult(e))
    }

    override fun onComplete() {}
}

/**
 * Shows progress while the work runs, hides it when the work ends; on error, posts an ErrorResult
 * when showError; on completion, calls func.
 */
open class ViewModelCompletableObserver(
    val viewModel: BaseViewModel<*>,
    private val showError: Boolean = false,
    private val func: () -> Unit = {}
) : DisposableCompletableObserver() {

    override fun onStart() = viewModel.postEvent(ProgressResult())

    override fun onComplete() {
        viewModel.postEvent(HideProgressResult())
        func.invoke()
    }

    override fun onError(e: Throwable) {
        viewModel.postEvent(HideProgressResult())
        if (showError) viewModel.postEvent(ErrorResult(e))
    }
}

/**
 * Hands the value to func; on error, posts an ErrorResult when showError.
 */
open class ViewModelSingleObserver<T>(
    val viewModel: BaseViewModel<*>,
    private val showError: Boolean = true,
    private val func: (T) -> Unit = {}
) : DisposableSingleObserver<T>() {

    override fun onSuccess(t: T & Any) = func.invoke(t)

    override fun onError(e: Throwable) {
        if (showError) viewModel.postEvent(ErrorResult(e))
    }
}
