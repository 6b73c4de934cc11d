package com.talronor.clm.mobileapp.core.domain

import com.talronor.clm.mobileapp.core.AuthenticationController
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import io.reactivex.Observable
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Refreshes the member's session with its refresh token. updateToken emits true when the session
 * is fresh again (or there is none to refresh, or it is frozen while offline) and false when the
 * server no longer accepts the refresh token, so the member must log in again.
 */
class RootUseCase(
    private val authenticationController: AuthenticationController
) : RootContract.RootUseCase {

    override fun updateToken(): Observable<Boolean> =
        authenticationController.getTokenOrGuest().flatMapObservable { session ->
            val refreshToken = session.refreshToken
            if (session.token.isEmpty() || session.frozen || refreshToken.isNullOrEmpty()) {
                Observable.just(true)
            } else {
                authenticationController.refreshToken(refreshToken)
                    .andThen(Observable.just(true))
                    .onErrorResumeNext { error: Throwable ->
                        if (isExpired(error)) Observable.just(false) else Observable.error(error)
                    }
            }
        }

    override fun freezeToken() {
        authenticationController.setFrozen(true).onErrorComplete().subscribe()
    }

    override fun defrostingToken() {
        authenticationController.setFrozen(false).onErrorComplete().subscribe()
    }

    private fun isExpired(error: Throwable): Boolean =
        (error is HttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) ||
            (error is ApiError && error.status == HttpURLConnection.HTTP_UNAUTHORIZED)
}
