/*
 * Kodein type token for the OkHttpClient, used for binding and lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference
import okhttp3.OkHttpClient

internal class OkHttpClientTypeReference : TypeReference<OkHttpClient>()
