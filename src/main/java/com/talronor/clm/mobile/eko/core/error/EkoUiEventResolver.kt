package com.talronor.clm.mobile.eko.core.error

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.error.DefaultUiEventHandler
import com.talronor.clm.mobileapp.core.presentation.error.DefaultUiEventResolver

/**
 * The eko programs' handler of a screen's events: progress, errors (a 401 is left to the
 * ErrorHandler's login route) and the rest, shown on the screen's view.
 */
class EkoUiEventResolver(view: Architecture.CustomView, router: Architecture.Router) :
    DefaultUiEventHandler(DefaultUiEventResolver(view), router)
