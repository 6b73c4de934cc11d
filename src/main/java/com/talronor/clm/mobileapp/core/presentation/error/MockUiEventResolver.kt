package com.talronor.clm.mobileapp.core.presentation.error

import com.talronor.clm.mobileapp.core.Architecture

/**
 * The resolver of the handlers that have no view to show anything on (the activity's root
 * presenters): it resolves no event. Bound under TAG beside the view-bound resolvers.
 */
class MockUiEventResolver : Architecture.UiEventResolver {

    override fun resolve(event: Any): Boolean = false

    companion object {
        const val TAG = "MockUiEventResolver"
    }
}
