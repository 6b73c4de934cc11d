package com.talronor.clm.mobile.eko.totp

import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

/** eko's own TOTP call (listed in stubs/README.md): the member's seed, with the session's token. */
interface EkoTotpRestRepository {

    @GET("me/totp")
    fun getTotpSeed(@Header("Authorization") authHeader: String): Single<TotpSeed>
}
