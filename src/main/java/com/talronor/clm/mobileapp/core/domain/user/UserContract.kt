package com.talronor.clm.mobileapp.core.domain.user

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.Observable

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

    /** Keeps the user on the device. */
    interface UserRepository : Architecture.Repository {
        fun getUserData(): Observable<ClmOptional<User>>
    }
}
