/*
 * Builds an EkoSrbEnrollPresenter, filling three constructor slots from plain Kodein bindings and
 * two from factory bindings fed the fragment and the view, with the view itself passed second.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

/**
 * Each instance() resolves by the parameter's declared type, and the view must also implement
 * Architecture.CustomView or the cast throws ClassCastException.
 */
internal val enrollPresenterFactory: (BindingKodein, Pair<EkoEnrollContract.EkoEnrollView, Fragment>) -> EkoSrbEnrollPresenter =
    { kodein, (view, fragment) ->
        EkoSrbEnrollPresenter(
            kodein.instance(),
            view,
            kodein.instance(),
            kodein.with(fragment).instance(),
            kodein.with(view as Architecture.CustomView).instance(),
            kodein.instance()
        )
    }
