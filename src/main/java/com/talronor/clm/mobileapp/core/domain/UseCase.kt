package com.talronor.clm.mobileapp.core.domain

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture

/**
 * The base of the use cases built with the scheduler applier (to move work off and back onto the main
 * thread) and the application state (online or not). The subclasses keep and use their own references.
 */
open class UseCase(
    schedulerApplier: Architecture.SchedulerApplier,
    applicationState: ApplicationContract.ApplicationState
) : Architecture.UseCase
