package com.talronor.clm.mobileapp.core.domain.user

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Logs the member in and out. deleteFirebaseToken unregisters the device's push token; logging
 * out goes on when it or the server's logout fails, so the local data is always removed.
 */
class UserUseCase(
    private val userRepository: UserContract.UserRepository,
    private val tokenRepository: Architecture.TokenRepository,
    private val deleteFirebaseToken: Completable
) : UserContract.UserUseCase {

    override fun isLoggedIn(): Boolean = tokenRepository.isLoggedIn()

    override fun getUserData(): Observable<ClmOptional<UserContract.User>> = userRepository.getUserData()

    override fun login(principal: String, credentials: String?, reCaptcha: String?): Completable =
        tokenRepository.login(principal, credentials, reCaptcha)

    override fun logout(): Completable =
        deleteFirebaseToken.onErrorComplete().andThen(tokenRepository.logout())
}
