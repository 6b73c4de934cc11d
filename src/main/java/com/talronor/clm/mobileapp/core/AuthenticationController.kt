package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import io.reactivex.Completable

/**
 * Keeps the member's session (AuthenticationData) and hands its token to the calls.
 */
interface AuthenticationController : Architecture.TokenRepository {
    /** Stores the session the server issued (on login or refresh) in place of the stored one. */
    fun saveAuthenticationData(authenticationData: AuthenticationData): Completable

    /** Renews the session on the server with its refresh token and stores the new one. */
    fun refreshToken(refreshToken: String): Completable

    /** Holds back (true) or lets go (false) the refresh of the session, e.g. while offline. */
    fun setFrozen(frozen: Boolean): Completable
}
