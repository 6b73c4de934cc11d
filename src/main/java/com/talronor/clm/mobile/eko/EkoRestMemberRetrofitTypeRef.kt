/*
 * Kodein type token for the Retrofit instance that builds the member REST repository.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference
import retrofit2.Retrofit

internal class EkoRestMemberRetrofitTypeRef : TypeReference<Retrofit>()
