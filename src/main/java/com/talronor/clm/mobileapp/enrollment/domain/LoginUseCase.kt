/*
 * Adapts the enrollment login contract to the user use case.
 */
package com.talronor.clm.mobileapp.enrollment.domain

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import io.reactivex.Completable

/** Logs in through the session's user use case. */
class LoginUseCase(private val userUseCase: UserContract.UserUseCase) : EnrollContract.LoginUseCase {
    /**
     * A null e-mail is sent as ""; the password goes through unchanged, null included.
     */
    override fun login(email: String?, password: String?): Completable = userUseCase.login(email ?: "", password)
}
