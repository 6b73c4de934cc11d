package com.talronor.clm.mobileapp.login.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.login.data.ChangePasswordApi
import io.reactivex.Completable

/** Sets a new password, off the main thread; the result comes on it. */
class ChangePasswordUseCase(
    private val api: ChangePasswordApi,
    private val tokens: Architecture.TokenRepository,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) {

    /** The logged-in member's change: the server checks the current password. */
    fun changePassword(oldPassword: String, newPassword: String): Completable = tokens.getToken()
        .flatMapCompletable { api.changePassword(it.token, ChangePasswordApi.ChangePasswordRequest(oldPassword, newPassword)) }
        .let(::onBackground)

    /** The change a reset link's token allows, without logging in. */
    fun changePasswordByToken(token: String, newPassword: String): Completable =
        onBackground(api.changePasswordByToken(ChangePasswordApi.ChangePasswordByTokenRequest(token, newPassword)))

    private fun onBackground(call: Completable) = call
        .compose(schedulerApplier.startOnBackgroundCompletable())
        .compose(errorHandler.handleErrorOnCompletable())
        .compose(schedulerApplier.changeToForeground())
}
