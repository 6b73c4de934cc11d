package com.talronor.clm.mobileapp.core.util

import android.annotation.SuppressLint
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

object HttpUtils {

    /**
     * Builds the client so that it accepts every server certificate and host name: only for a
     * build whose server cannot be checked (srb's BuildConfig.isSSLDisable).
     */
    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    fun addAllTrustingCertificateManager(builder: OkHttpClient.Builder): OkHttpClient {
        val trustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), SecureRandom()) }
        return builder.sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier { _, _ -> true }
            .build()
    }
}
