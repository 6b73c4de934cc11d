package com.talronor.clm.mobileapp.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds Accept-Language from the language the user chose (local preference LANGUAGE_CODE) to a
 * request that carries none.
 */
class LanguageInterceptor(private val parametersUseCase: ParametersContract.ParametersUseCase) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val language = parametersUseCase.getLocalPreference("LANGUAGE_CODE")
        if (language.isNullOrEmpty() || request.header(HEADER) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, language).build())
    }

    companion object {
        const val HEADER = "Accept-Language"
    }
}
