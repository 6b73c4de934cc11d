package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.identifier.IdentifierContract
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device fingerprint (X-CLM-Fingerprint, the stored identifiers' uuidEncryption) to a
 * request that carries none, once the identifiers are stored.
 */
class DeviceInfoInterceptor(private val identifierUseCase: IdentifierContract.IdentifierUseCase) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val fingerprint = identifierUseCase.getIdentifiers()?.uuidEncryption
        if (fingerprint.isNullOrEmpty() || request.header(HEADER) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, fingerprint).build())
    }

    companion object {
        const val HEADER = "X-CLM-Fingerprint"
    }
}
