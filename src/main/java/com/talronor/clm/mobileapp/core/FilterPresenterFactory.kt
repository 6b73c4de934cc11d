/*
 * Builds a new FilterPresenter per call from a view and fragment pair, passing the fragment, and
 * the view cast to Architecture.CustomView, as arguments to two nested lookups.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.filter.FilterPresenter
import com.github.salomonbrys.kodein.*

internal val FilterPresenterFactory = Kodein.Module {
    bind<FilterPresenter>() with factory { (view, fragment): Pair<FilterContract.FilterView, Fragment> ->
        FilterPresenter(
            view,
            with(fragment).instance(),
            instance(),
            instance(),
            with(view as Architecture.CustomView).instance(),
            instance()
        )
    }
}
