/*
 * Builds the OkHttpClient bound in Kodein from the builder tagged CMS_REST_CLIENT_BUILDER_TAG. A
 * build-config flag decides whether the client is made by a plain build or through
 * HttpUtils.addAllTrustingCertificateManager.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.app.BuildConfig
import com.talronor.clm.mobileapp.cms.CmsContract
import com.talronor.clm.mobileapp.core.util.HttpUtils
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

import okhttp3.OkHttpClient

/**
 * Serves as a Kodein binding function, so Kodein calls invoke to create the client.
 */
internal object SrbHttpClientProvider : (NoArgBindingKodein) -> OkHttpClient {
    override fun invoke(binding: NoArgBindingKodein): OkHttpClient {
        // With SSL disabled in the build config, the client trusts all certificates
        return if (BuildConfig.isSSLDisable) {
            // This branch passes the builder to HttpUtils, which returns the finished client, so
            // no build call is made here.
            HttpUtils.addAllTrustingCertificateManager(
                binding.kodein.Instance(
                    object : TypeReference<OkHttpClient.Builder>() {},
                    CmsContract.CMS_REST_CLIENT_BUILDER_TAG
                )
            )
        } else {
            binding.kodein.Instance(
                object : TypeReference<OkHttpClient.Builder>() {},
                CmsContract.CMS_REST_CLIENT_BUILDER_TAG
            ).build()
        }
    }
}
