/*
 * Registers the location feature's bindings in a Kodein module that rejects silent overrides. The
 * Retrofit-created API is one shared instance, and a new use case is built on each request. A
 * phone-call permission adapter wraps the core's provider. Factories build the map and list
 * presenters from a (screen, fragment) pair: the view model comes from the binding keyed by the
 * fragment, and the UI event handler from the binding keyed by the screen as a custom view. Both
 * presenters resolve the same view model type through their fragment.
 */
package com.talronor.clm.mobileapp.location

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.location.data.LocationApi
import com.talronor.clm.mobileapp.location.domain.LocationUseCase
import com.talronor.clm.mobileapp.location.list.LocationListPresenter
import com.talronor.clm.mobileapp.location.map.LocationMapPresenter
import com.talronor.clm.mobileapp.core.Architecture
import android.content.Context
import com.talronor.clm.mobileapp.communication.presentation.contact.ContactContract
import retrofit2.Retrofit

/** The locations' Kodein module, one of EnterpriseApplication's base modules. */
val locationModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<LocationApi>() with singleton { instance<Retrofit>().create(LocationApi::class.java) }
    bind<LocationContract.LocationUseCase>() with provider {
        // Each instance() resolves by the matching constructor parameter's type, in order: local
        // repository, API, error handler, scheduler applier, parameters use case, permissions and
        // context.
        LocationUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance<Context>())
    }
    bind<ContactContract.CallPhoneProvider>() with provider {
        // The core provider is resolved once per request and captured by the adapter below, which
        // only forwards to it.
        val core = instance<Architecture.CallPhoneProvider>()
        object : ContactContract.CallPhoneProvider {
            override fun isCallPhonePermissionGranted() = core.isCallPhonePermissionGranted()
            override fun requestCallPhonePermission(listener: ContactContract.CallPhoneProvider.Listener) =
                core.requestCallPhonePermission(object : Architecture.CallPhoneProvider.Listener {
                    // Splits the core's single boolean result into the contact listener's two
                    // callbacks: true calls granted, false calls denied.
                    override fun onPermissionResult(granted: Boolean) =
                        if (granted) listener.onCallPhonePermissionGranted() else listener.onCallPhonePermissionDenied()
                })
        }
    }
    bind<LocationContract.LocationMapPresenter>() with factory { args: Pair<LocationContract.LocationMapScreen, Fragment> ->
        LocationMapPresenter(args.first, with<Fragment>(args.second).instance<LocationContract.LocationViewModel>(), instance(), with<Architecture.CustomView>(args.first).instance<Architecture.UiEventHandler>())
    }
    bind<LocationContract.LocationListPresenter>() with factory { args: Pair<LocationContract.LocationListScreen, Fragment> ->
        LocationListPresenter(args.first, with<Fragment>(args.second).instance<LocationContract.LocationViewModel>(), instance(), with<Architecture.CustomView>(args.first).instance<Architecture.UiEventHandler>())
    }
})
