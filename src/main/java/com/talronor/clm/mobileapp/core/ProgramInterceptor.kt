/*
 * Reads the program code again on every call, so setProgramCode affects the next request without
 * rebuilding the client.
 */
package com.talronor.clm.mobileapp.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds X-CLM-Program-Code of the configured program to a request that carries none.
 */
class ProgramInterceptor(private val programConfiguration: ProgramConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val program = programConfiguration.getProgramCode()
        // A null or empty code, or a header the caller already set, leaves the request unchanged.
        if (program.isNullOrEmpty() || request.header(HEADER) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, program).build())
    }

    companion object {
        const val HEADER = "X-CLM-Program-Code"
    }
}
