/*
 * Confirms and resends one-time codes through the remote calls. The stored session's token goes in
 * the Authorization header, and no header is sent when no non-empty token is stored.
 */
package com.talronor.clm.mobileapp.core.data.otp

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import io.reactivex.Completable

/**
 * Sends the one-time codes with the stored session's token, if a member is logged in.
 */
class OtpRepository(
    private val localRepository: Architecture.LocalRepository,
    private val remoteRepository: OtpRemoteRepository
) : OtpContract.OtpRepository {

    /**
     * defer reads the token at subscription time, so a session stored or removed after this
     * Completable is built still counts.
     */
    override fun confirmOtp(code: String): Completable =
        Completable.defer { remoteRepository.confirmOtp(authHeader(), OtpRemoteRepository.OtpCodeRequest(code)) }

    override fun resendOtp(): Completable =
        Completable.defer { remoteRepository.resendOtp(authHeader()) }

    private fun authHeader(): String? =
        localRepository.get(AuthenticationData::class.java)?.token?.takeIf { it.isNotEmpty() }
}
