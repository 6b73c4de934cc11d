package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the session in local storage (one AuthenticationData row); the token goes into
 * Authorization as the server issued it.
 */
class AuthenticationControllerTokenImpl(
    private val localRepository: Architecture.LocalRepository
) : AuthenticationController {

    override fun getToken(): Single<AuthenticationData> = Single.fromCallable {
        stored() ?: throw IllegalStateException("No member is logged in")
    }

    override fun getTokenOrGuest(): Single<AuthenticationData> = Single.fromCallable {
        stored() ?: AuthenticationData()
    }

    override fun isLoggedIn(): Boolean = stored() != null

    override fun saveAuthenticationData(authenticationData: AuthenticationData): Completable =
        transaction {
            localRepository.saveInExecute(it, copy(authenticationData).apply { id = AuthenticationData.ID })
        }

    override fun setFrozen(frozen: Boolean): Completable = transaction { realm ->
        stored()?.let { localRepository.saveInExecute(realm, it.apply { this.frozen = frozen }) }
    }

    /** A copy of the stored session with a token, or null when none is stored. */
    private fun stored(): AuthenticationData? =
        localRepository.get(AuthenticationData::class.java)?.takeIf { it.token.isNotEmpty() }?.let { copy(it) }

    private fun copy(data: AuthenticationData) =
        AuthenticationData(data.id, data.token, data.refreshToken, data.expiresIn, data.frozen)

    private fun transaction(write: (io.realm.Realm) -> Unit): Completable = Completable.create { emitter ->
        localRepository.executeTransactionAsync(write, { emitter.onComplete() }, { emitter.onError(it) })
    }
}
