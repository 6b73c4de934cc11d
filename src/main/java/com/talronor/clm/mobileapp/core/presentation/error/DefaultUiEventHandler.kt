package com.talronor.clm.mobileapp.core.presentation.error

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.ErrorHandler
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.util.ClmLogger

/**
 * Turns a view model's events into what the user sees; the resolver is the screen's side that shows them.
 *
 * Progress is counted, so work started twice shows one indicator, hidden once both have ended. An
 * error the server answers with 401 (the session is no longer valid) is not shown: the ErrorHandler
 * has sent the member to log in again. Any other error is shown. Every other event is handed to the
 * resolver.
 */
open class DefaultUiEventHandler(
    private val uiEventResolver: Architecture.UiEventResolver,
    private val router: Architecture.Router
) : Architecture.UiEventHandler {

    private var progressCount = 0

    override fun handleEvent(event: Any) {
        when (event) {
            is ProgressResult -> showProgress(event)
            is HideProgressResult -> hideProgress(event)
            is ErrorResult -> showError(event)
            else -> resolve(event)
        }
    }

    private fun showProgress(event: ProgressResult) {
        progressCount++
        if (progressCount == 1) resolve(event)
    }

    /** A hide without a show before it is ignored. */
    private fun hideProgress(event: HideProgressResult) {
        if (progressCount == 0) return
        progressCount--
        if (progressCount == 0) resolve(event)
    }

    private fun showError(event: ErrorResult) {
        if (!ErrorHandler.isUnauthorized(event.cause)) resolve(event)
    }

    private fun resolve(event: Any) {
        if (!uiEventResolver.resolve(event)) ClmLogger.log("unresolved event: $event")
    }
}
