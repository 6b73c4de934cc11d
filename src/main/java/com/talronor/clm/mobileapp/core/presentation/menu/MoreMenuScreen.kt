package com.talronor.clm.mobileapp.core.presentation.menu

/**
 * The More menu screen's parts a program may add to. The core adds no views (CoreDependency45 binds an
 * empty list of IncludeView); each program shows its own More screen (e.g. EkoMenuMoreScreen).
 */
object MoreMenuScreen {

    /** A view the More menu screen includes beside its rows. */
    interface IncludeView
}
