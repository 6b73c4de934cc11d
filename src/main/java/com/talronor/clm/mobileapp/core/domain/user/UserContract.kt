package com.talronor.clm.mobileapp.core.domain.user

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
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
    }

    /** Keeps the user on the device; its calls come with the data layer. */
    interface UserRepository : Architecture.Repository
}
