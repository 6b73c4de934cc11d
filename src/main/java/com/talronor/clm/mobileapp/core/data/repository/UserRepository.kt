package com.talronor.clm.mobileapp.core.data.repository

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.AuthenticationController
import com.talronor.clm.mobileapp.core.MobileAppApi
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The member's session: the server's login, refresh and logout calls, the stored session, and the
 * removal of the member's local data. Errors of the server come as ApiError (a 401 as it is).
 */
class UserRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: MobileAppApi,
    private val authenticationController: AuthenticationController,
    private val realmDataConfiguration: RealmDataConfiguration,
    private val errorHandler: Architecture.ErrorHandler
) : UserContract.UserRepository {

    override fun getUserData(): Observable<ClmOptional<UserContract.User>> =
        localRepository.getObservable(AuthenticationData::class.java, ID_FIELD, AuthenticationData.ID)
            .map { session -> ClmOptional.of<UserContract.User>(User(session.value?.token?.isNotEmpty() == true)) }

    override fun login(principal: String, credentials: String?, reCaptcha: String?): Single<AuthenticationData> =
        api.login(if (reCaptcha != null) "A" else null, MobileAppApi.LoginRequest(principal, credentials, reCaptcha))
            .compose(errorHandler.handleSingleError())

    override fun refreshToken(refreshToken: String): Single<AuthenticationData> =
        api.refreshToken(MobileAppApi.RefreshTokenRequest(refreshToken))
            .compose(errorHandler.handleSingleError())

    override fun logout(authHeader: String): Completable = api.logout(authHeader)

    override fun saveAuthenticationData(authenticationData: AuthenticationData): Completable =
        authenticationController.saveAuthenticationData(authenticationData)

    override fun removeUserData(): Completable = Completable.create { emitter ->
        localRepository.executeTransactionAsync(
            { realm -> localRepository.removeAllDataInExecute(realm, *realmDataConfiguration.removableClasses) },
            { emitter.onComplete() },
            { emitter.onError(it) })
    }

    private data class User(override val loggedIn: Boolean) : UserContract.User

    private companion object {
        const val ID_FIELD = "id"
    }
}
