package com.talronor.clm.mobileapp.core.domain.user

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Who uses the app: a logged-in member or a guest.
 */
interface UserContract {

    /** The app's user as stored on the device. */
    interface User {
        val loggedIn: Boolean
    }

    interface UserUseCase : Architecture.UseCase {
        /** True while a member is logged in; read from the device, without a call to the server. */
        fun isLoggedIn(): Boolean

        /** Emits the stored user (empty when none is stored), then each change of it. */
        fun getUserData(): Observable<ClmOptional<User>>

        /** Logs in with a login (e-mail, mobile…) and password; the issued session is stored. */
        fun login(principal: String, credentials: String?, reCaptcha: String? = null): Completable

        /** Ends the session on the server when it can, and removes the member's local data. */
        fun logout(): Completable
    }

    /** Keeps the user on the device; its calls come with the data layer. */
    interface UserRepository : Architecture.Repository {
        fun getUserData(): Observable<ClmOptional<User>>

        fun login(principal: String, credentials: String?, reCaptcha: String?): Single<AuthenticationData>

        fun refreshToken(refreshToken: String): Single<AuthenticationData>

        fun logout(authHeader: String): Completable

        fun saveAuthenticationData(authenticationData: AuthenticationData): Completable

        /** Removes what RealmDataConfiguration names (the session, fetch times, member data). */
        fun removeUserData(): Completable
    }
}
