/*
 * Retrofit interface for the PATCH used by EkoMemberRepository, which sends the token as the
 * Authorization header and completes without reading a body.
 */
package com.talronor.clm.mobile.eko.member.data

import com.talronor.clm.mobileapp.member.data.model.SendCustomer

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH

interface EkoRestMemberRepository {

    @PATCH("meOTPMobile")
    fun editCustomer(@Header("Authorization") authorization: String, @Body newCustomer: SendCustomer): Completable
}
