package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RestUtils {

    /**
     * Builds a Retrofit on the configuration's base URL. config gets the base URL and the client
     * builder to add its interceptors; the route adapter runs after them, right before the call.
     * Calls return RxJava 2 types; bodies are JSON. httpClient: the client to start from (a
     * binding's own, e.g. the CMS client), else a new one.
     */
    fun prepareRetrofit(
        restConfiguration: RestConfiguration,
        config: (String, OkHttpClient.Builder) -> Unit,
        routeAdapterProvider: () -> RequestRouteAdapter,
        gson: Gson = Gson(),
        httpClient: OkHttpClient.Builder = newClientBuilder()
    ): Retrofit {
        val baseUrl = restConfiguration.resolvedBaseUrl()
        config(baseUrl, httpClient)
        httpClient.addInterceptor(routeAdapterProvider())
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /** A client builder with the API's timeouts. */
    fun newClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
}
