/*
 * Holds the state of the password change. On creation it refreshes the password policies and
 * streams the stored ones into the state. Typed passwords are kept in private fields, not in the
 * state, and changePassword reads only those fields, so the screen must report them through the
 * Changed methods first. changePassword picks the reset-token call or the old-password call, shows
 * progress around it, and turns the outcome into a success dialog, the same-as-old flag or a
 * posted error.
 */
package com.talronor.clm.mobileapp.member.presentation.changepassword

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.login.domain.ChangePasswordUseCase
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The password change: the server's policies, then the change with the current password, or with
 * the token of a reset link (resetToken, the screen's argument) when there is one. A new password
 * equal to the current one sets isSamAsOldPassword; success sets isSuccessChangePassword.
 */
class ChangePasswordViewModelImpl @JvmOverloads constructor(
    app: Application,
    private val resetToken: String? = null
) : BaseViewModel<MemberContract.ChangePasswordViewState>(app), MemberContract.ChangePasswordViewModel {

    private val useCase: ChangePasswordUseCase = app.injector().instance()
    private val parametersUseCase: ParametersContract.ParametersUseCase = app.injector().instance()
    /**
     * Stays empty until the screen reports typing. A reset by token never reads it.
     */
    private var oldPassword = ""
    private var newPassword = ""

    init {
        // The refresh only fetches. The policies reach the state through the getPasswordPolicies
        // subscription below.
        parametersUseCase.updatePasswordPolicies()
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR)).addTo(disposables)
        parametersUseCase.getPasswordPolicies().subscribeWith(ViewModelObserver(this, func = {
            setState(state.copy(passwordPolicyList = it))
        })).addTo(disposables)
    }

    /**
     * isResetPassword is derived only from whether a token is present. The after-login and
     * after-expiration flags keep the state's defaults.
     */
    override fun getDefaultViewState() = MemberContract.ChangePasswordViewState(isResetPassword = resetToken != null)

    override fun oldPasswordChanged(password: String) {
        oldPassword = password
    }

    override fun newPasswordChanged(password: String) {
        newPassword = password
        // The same-as-old flag is cleared as soon as the new password changes. The state is set
        // only when the flag was set, which avoids a needless render.
        if (state.isSamAsOldPassword) setState(state.copy(isSamAsOldPassword = false))
    }

    /** The confirmation is compared with the new password by the screen's validator. */
    override fun confirmNewPasswordChanged(password: String) {}

    /**
     * With a token, oldPassword is ignored. For example, token "t" and newPassword "n" call
     * changePasswordByToken("t", "n"). Without a token, both fields go to changePassword.
     * HideProgressResult is posted on completion or on error; doOnTerminate does not run when the
     * subscription is disposed. Only an ApiError whose error equals SAME_AS_OLD_PASSWORD sets the
     * flag, and every other failure is posted as an ErrorResult. The success text depends on
     * whether a token was used.
     */
    override fun changePassword() {
        (resetToken?.let { useCase.changePasswordByToken(it, newPassword) } ?: useCase.changePassword(oldPassword, newPassword))
            .doOnSubscribe { postEvent(ProgressResult()) }
            .doOnTerminate { postEvent(HideProgressResult()) }
            .subscribeBy(
                onComplete = {
                    val text = getApplication<Application>().getString(
                        if (resetToken != null) R.string.labels_reset_password_new_password_success else R.string.labels_change_password_success)
                    setState(state.copy(isSuccessChangePassword = true, showDialog = true, textDialog = text))
                },
                onError = {
                    if (it is ApiError && it.error == SAME_AS_OLD_PASSWORD) setState(state.copy(isSamAsOldPassword = true))
                    else postEvent(ErrorResult(it))
                }
            ).addTo(disposables)
    }

    companion object {
        /** The server's answer to a new password equal to the current one. */
        const val SAME_AS_OLD_PASSWORD = "SAME_AS_OLD_PASSWORD"
    }
}
