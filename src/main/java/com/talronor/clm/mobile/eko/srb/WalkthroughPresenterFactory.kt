/*
 * Builds an EkoSrbWalkthroughPresenter from a view and fragment pair: the view goes first, then a
 * factory binding fed the fragment, two plain Kodein lookups, one factory binding fed the view,
 * and a final plain lookup.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughContract
import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

/**
 * Follows the same pattern as enrollPresenterFactory, so the view must also implement
 * Architecture.CustomView or the cast throws ClassCastException.
 */
internal val walkthroughPresenterFactory: (BindingKodein, Pair<EkoSrbWalkthroughContract.EkoSrbWalkthroughView, Fragment>) -> EkoSrbWalkthroughPresenter =
    { kodein, (view, fragment) ->
        EkoSrbWalkthroughPresenter(
            view,
            kodein.with(fragment).instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.with(view as Architecture.CustomView).instance(),
            kodein.instance()
        )
    }
