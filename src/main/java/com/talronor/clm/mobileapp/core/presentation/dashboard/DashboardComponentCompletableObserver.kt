package com.talronor.clm.mobileapp.core.presentation.dashboard

import com.talronor.clm.mobileapp.core.util.ClmLogger
import io.reactivex.observers.DisposableCompletableObserver

/** Runs a component's background update; a failure is logged after errorMessage. */
class DashboardComponentCompletableObserver(
    private val model: BaseDashboardComponentModel<*>,
    private val errorMessage: String
) : DisposableCompletableObserver() {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        ClmLogger.log("${model.javaClass.simpleName} $errorMessage ${e.message}")
    }
}
