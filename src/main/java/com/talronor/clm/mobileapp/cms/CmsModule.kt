/*
 * Wires the CMS API for Kodein: a fixed configuration, then a client built from a replaceable
 * builder, then a Retrofit instance made from both. The language and page repositories and use
 * cases are created from that Retrofit. The tags in `CmsContract` keep these bindings apart from
 * the untagged ones other modules use. With `allowSilentOverride = false`, a second binding for
 * the same type and tag must be marked as an override.
 */
package com.talronor.clm.mobileapp.cms

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.cms.data.CmsRepository
import com.talronor.clm.mobileapp.cms.data.CmsUseCase
import com.talronor.clm.mobileapp.cms.data.RestCmsRepository
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.cms_pages.data.CmsPagesRepository
import com.talronor.clm.mobileapp.cms_pages.data.CmsPagesUseCase
import com.talronor.clm.mobileapp.cms_pages.data.RestCmsPagesRepository
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.RequestRouteAdapter
import com.talronor.clm.mobileapp.core.RestUtils
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The CMS area's Kodein module, one of the base modules EnterpriseApplication loads: the CMS API's
 * configuration and client, the language configuration and the CMS pages.
 */
val cmsModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<RestConfiguration>(CmsContract.CMS_REST_CONFIG_TAG) with instance(
        RestConfiguration("https://ccmsapi.loyalty.example/", baseUrlVersion = "v1", baseFile = "ccms-api")
    )
    // The CMS client, built from its own builder (a program may bind another client under the tag)
    bind<OkHttpClient.Builder>(CmsContract.CMS_REST_CLIENT_BUILDER_TAG) with provider { RestUtils.newClientBuilder() }
    bind<OkHttpClient>(CmsContract.CMS_REST_CLIENT_TAG) with singleton {
        // The builder binding is a provider, so each lookup yields a new builder. The client is a
        // singleton, though, so it is built only once, on first use.
        instance<OkHttpClient.Builder>(CmsContract.CMS_REST_CLIENT_BUILDER_TAG).build()
    }
    bind<Retrofit>(CmsContract.CMS_RETROFIT_TAG) with singleton {
        // `prepareRetrofit` gets the CMS configuration, a hook that adds the header interceptor, a
        // call adapter built on the same configuration, and a `newBuilder()` copy of the tagged
        // client. Because the interceptor goes onto that copy, the shared CMS client itself stays
        // unchanged.
        RestUtils.prepareRetrofit(instance(CmsContract.CMS_REST_CONFIG_TAG), { _, client ->
            client.addInterceptor(instance<Architecture.HeaderInterceptor>() as Interceptor)
        }, { RequestRouteAdapter(instance(CmsContract.CMS_REST_CONFIG_TAG)) },
            httpClient = instance<OkHttpClient>(CmsContract.CMS_REST_CLIENT_TAG).newBuilder())
    }
    bind<RestCmsRepository>() with singleton { instance<Retrofit>(CmsContract.CMS_RETROFIT_TAG).create(RestCmsRepository::class.java) }
    bind<CmsContract.Repository>() with provider { CmsRepository(instance(), instance()) }
    bind<CmsContract.UseCase>() with provider { CmsUseCase(instance(), instance(), instance()) }

    bind<RestCmsPagesRepository>() with singleton { instance<Retrofit>(CmsContract.CMS_RETROFIT_TAG).create(RestCmsPagesRepository::class.java) }
    bind<CmsPagesContract.Repository>() with provider { CmsPagesRepository(instance(), instance()) }
    bind<CmsPagesContract.UseCase>() with provider { CmsPagesUseCase(instance(), instance(), instance(), instance()) }
})
