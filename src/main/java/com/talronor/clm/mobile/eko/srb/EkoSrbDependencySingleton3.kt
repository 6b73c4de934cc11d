/*
 * Captures OkHttp's OkHttpClient in a Kodein TypeReference subclass for runtime lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference
import okhttp3.OkHttpClient

internal class EkoSrbDependencySingleton3 : TypeReference<OkHttpClient>()
