package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.core.domain.ErrorHandler
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Keeps the session in local storage (one AuthenticationData row); the token goes into
 * Authorization as the server issued it. Logs in, refreshes and logs out on the server; errors of
 * the server come as ApiError (a 401 as it is). Logging out removes what RealmDataConfiguration names.
 */
class AuthenticationControllerTokenImpl(
    private val localRepository: Architecture.LocalRepository,
    private val api: MobileAppApi,
    private val realmDataConfiguration: RealmDataConfiguration
) : AuthenticationController {

    override fun getToken(): Single<AuthenticationData> = Single.fromCallable {
        stored() ?: throw IllegalStateException("No member is logged in")
    }

    override fun getTokenOrGuest(): Single<AuthenticationData> = Single.fromCallable {
        stored() ?: AuthenticationData()
    }

    override fun isLoggedIn(): Boolean = stored() != null

    override fun login(principal: String, credentials: String?, reCaptcha: String?): Completable =
        save(api.login(if (reCaptcha != null) "A" else null, MobileAppApi.LoginRequest(principal, credentials, reCaptcha)))

    override fun refreshToken(refreshToken: String): Completable =
        save(api.refreshToken(MobileAppApi.RefreshTokenRequest(refreshToken)))

    /** The server's logout may fail (offline, session already ended): the local data goes all the same. */
    override fun logout(): Completable =
        getToken()
            .flatMapCompletable { api.logout(it.token).subscribeOn(Schedulers.io()) }
            .onErrorComplete()
            .andThen(transaction { localRepository.removeAllDataInExecute(it, *realmDataConfiguration.removableClasses) })

    override fun saveAuthenticationData(authenticationData: AuthenticationData): Completable =
        transaction {
            localRepository.saveInExecute(it, copy(authenticationData).apply { id = AuthenticationData.ID })
        }

    override fun setFrozen(frozen: Boolean): Completable = transaction { realm ->
        stored()?.let { localRepository.saveInExecute(realm, it.apply { this.frozen = frozen }) }
    }

    /** Stores the session the call issues. */
    private fun save(call: Single<AuthenticationData>): Completable =
        call.subscribeOn(Schedulers.io())
            .onErrorResumeNext { error: Throwable -> Single.error(ErrorHandler.toApiError(error)) }
            .flatMapCompletable { saveAuthenticationData(it) }

    /** A copy of the stored session with a token, or null when none is stored. */
    private fun stored(): AuthenticationData? =
        localRepository.get(AuthenticationData::class.java)?.takeIf { it.token.isNotEmpty() }?.let { copy(it) }

    private fun copy(data: AuthenticationData) =
        AuthenticationData(data.id, data.token, data.refreshToken, data.expiresIn, data.frozen)

    private fun transaction(write: (io.realm.Realm) -> Unit): Completable = Completable.create { emitter ->
        localRepository.executeTransactionAsync(write, { emitter.onComplete() }, { emitter.onError(it) })
    }
}
