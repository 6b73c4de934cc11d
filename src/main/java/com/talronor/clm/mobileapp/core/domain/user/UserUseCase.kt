package com.talronor.clm.mobileapp.core.domain.user

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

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
        userRepository.login(principal, credentials, reCaptcha)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { userRepository.saveAuthenticationData(it) }

    override fun logout(): Completable =
        deleteFirebaseToken.onErrorComplete()
            .andThen(tokenRepository.getToken()
                .flatMapCompletable { userRepository.logout(it.token).subscribeOn(Schedulers.io()) }
                .onErrorComplete())
            .andThen(userRepository.removeUserData())
}
