package com.talronor.clm.mobileapp.core.data.headers

import com.talronor.clm.mobileapp.core.Architecture
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the headers the app sets (language, program, fingerprint, API key) and adds them to every
 * request; a header the request already carries is replaced.
 */
class HeaderInterceptorImpl : Architecture.HeaderInterceptor, Interceptor {

    private val headers = ConcurrentHashMap<String, String>()

    override fun addHeader(header: Pair<String, String>) {
        headers[header.first] = header.second
    }

    override fun removeHeader(name: String) {
        headers.remove(name)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
