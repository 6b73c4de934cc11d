/*
 * Kodein type token for Retrofit, which the dedicated repository factory looks up.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference
import retrofit2.Retrofit

internal class RetrofitTypeReference : TypeReference<Retrofit>()
