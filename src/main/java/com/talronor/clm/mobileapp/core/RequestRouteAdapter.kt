package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the base URL its configuration resolves to when the call is made, so a
 * change of the server setting reaches clients built before it. The request's path below the
 * base stays as it is.
 */
class RequestRouteAdapter(private val restConfiguration: RestConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = restConfiguration.resolvedBaseUrl().toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(if (url == request.url) request else request.newBuilder().url(url).build())
    }
}
