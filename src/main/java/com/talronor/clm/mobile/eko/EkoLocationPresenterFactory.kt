/*
 * Builds an EkoLocationPresenter from a pair of screen and fragment. The screen becomes the
 * presenter's view. The fragment is the argument for resolving the location view model. The
 * screen, cast to Architecture.CustomView, is the argument for the UI event handler. The router,
 * navigator, callbacks handler, call-phone provider and analytics come from the container without
 * arguments.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.location.EkoLocationContract
import com.talronor.clm.mobile.eko.location.EkoLocationPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein
import kotlin.jvm.functions.Function2

internal object EkoLocationPresenterFactory :
    Function2<BindingKodein, Pair<EkoLocationContract.EkoLocationScreen, Fragment>, EkoLocationPresenter> {
    override fun invoke(kodein: BindingKodein, dependency: Pair<EkoLocationContract.EkoLocationScreen, Fragment>): EkoLocationPresenter {
        val view = dependency.first
        val router = kodein.kodein.Instance(EkoLocationPresenterRouterRef(), null)
        val navigator = kodein.kodein.Instance(EkoLocationPresenterNavigatorRef(), null)
        // With passes this call's fragment as the factory argument, so the model binding receives
        // exactly this fragment.
        val model = kodein.With(EkoLocationPresenterFragmentRef(), dependency.second)
            .Instance(EkoLocationPresenterModelRef(), null)
        // The cast throws ClassCastException unless the screen also implements
        // Architecture.CustomView.
        val handler = kodein.With(EkoLocationPresenterCustomViewRef(), dependency.first as Architecture.CustomView)
            .Instance(EkoLocationPresenterUiEventHandlerRef(), null)
        val callbacksHandler = kodein.kodein.Instance(EkoLocationPresenterCallbacksHandlerRef(), null)
        val callPhoneProvider = kodein.kodein.Instance(EkoLocationPresenterCallPhoneProviderRef(), null)
        val analytics = kodein.kodein.Instance(EkoLocationPresenterAnalyticsRef(), null)
        return EkoLocationPresenter(view, router, navigator, model, handler, callbacksHandler, callPhoneProvider, analytics)
    }
}
