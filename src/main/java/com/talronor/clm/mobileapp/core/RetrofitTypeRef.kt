/*
 * Kodein type token for looking up the container's Retrofit instance.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference
import retrofit2.Retrofit

internal class RetrofitTypeRef : TypeReference<Retrofit>()
