package com.talronor.clm.mobileapp.core.presentation.dashboard

import com.talronor.clm.mobileapp.core.util.ClmLogger
import io.reactivex.observers.DisposableObserver

/** Hands each new data state to the component model; errors are logged. */
class DashboardComponentObserver<S>(private val model: BaseDashboardComponentModel<S>) : DisposableObserver<S>() {

    override fun onNext(t: S & Any) = model.onStateChanged(t)

    override fun onError(e: Throwable) {
        ClmLogger.log("${model.javaClass.simpleName}: ${e.message}")
    }

    override fun onComplete() {}
}
