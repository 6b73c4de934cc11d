/*
 * Declares the Kodein module that configures this app for the EKOSRB program, overriding shared
 * bindings of the same type and tag. It supplies the router, REST configurations for the main and
 * CMS APIs, a header interceptor, HTTP clients, the remote notification handler and language and
 * reCAPTCHA settings. Both HTTP clients are built from builders resolved from the container.
 */
package com.talronor.clm.mobile.eko.srb.app

import android.content.Context
import com.talronor.clm.mobile.eko.srb.app.communication.EkoSrbAppRemoteNotificationHandlerImpl
import com.talronor.clm.mobileapp.cms.CmsContract
import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ProgramConfiguration
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.data.headers.HeaderInterceptorImpl
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient

val ekoSrbAppDependency = Kodein.Module {
    // Built once per container; the router gets the resolving Kodein context so it can look up its
    // own dependencies.
    bind<Architecture.Router>(overrides = true) with singleton {
        EkoSrbAppRouter(this)
    }
    bind<RestConfiguration>(overrides = true) with instance(RestConfiguration("https://apib2c.loyalty.example/", baseFile = "b2c"))
    // The tag keeps this CMS configuration apart from the untagged default above, so CMS code
    // resolves it by tag.
    bind<RestConfiguration>(CmsContract.CMS_REST_CONFIG_TAG, overrides = true) with instance(RestConfiguration(
        baseUrl = "https://ccmsapi.loyalty.example/",
        baseUrlVersion = "v1",
        baseFile = "ccms-api"))
    bind<ProgramConfiguration>(overrides = true) with singleton { ProgramConfiguration("EKOSRB") }
    bind<Architecture.HeaderInterceptor>(overrides = true) with singleton {
        HeaderInterceptorImpl().apply {
            "".takeIf { it.isNotBlank() }?.let {
                addHeader(Pair("X-API-Key", it))
            }
        }
    }
    // The clients validate certificates with the platform's default trust manager
    bind<OkHttpClient>(overrides = true) with singleton {
        instance<OkHttpClient.Builder>().build()
    }

    bind<OkHttpClient>(CmsContract.CMS_REST_CLIENT_TAG, overrides = true) with singleton {
        // The CMS client uses its own tagged builder, so its settings stay separate from the
        // default client's.
        instance<OkHttpClient.Builder>(CmsContract.CMS_REST_CLIENT_BUILDER_TAG).build()
    }

    // A provider, so each lookup creates a new handler.
    bind<NotificationContract.RemoteNotificationHandler>(overrides = true) with provider {
        EkoSrbAppRemoteNotificationHandlerImpl(instance<ImageRenderer>(), instance<PublishSubject<String>>(RootContract.PUSH_PUBLISHER))
    }
    // Context-argument variant: the image renderer is resolved for the given context, and the push
    // publisher is shared with the provider above.
    bind<NotificationContract.RemoteNotificationHandler>(overrides = true) with factory { context: Context ->
        EkoSrbAppRemoteNotificationHandlerImpl(with(context).instance<ImageRenderer>(), instance<PublishSubject<String>>(RootContract.PUSH_PUBLISHER))
    }

    // Holds the language code first and its display name second.
    bind<Pair<String, String>>(tag = "DEFAULT_LANGUAGE", overrides = true) with provider { Pair("sr", "Serbian") }

    bind<String>(tag = "RE_CAPTCHA_KEY", overrides = true) with provider { "" }
}
