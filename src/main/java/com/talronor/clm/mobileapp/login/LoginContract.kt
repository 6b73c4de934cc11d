package com.talronor.clm.mobileapp.login

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.login.presentation.ResetPasswordScreen
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable

/**
 * Logging in with a login (e-mail, mobile…) and password, and asking for a password reset link.
 */
interface LoginContract {

    /** Where the login screen sends the user besides the dashboard. */
    sealed class LoginRoutes : Serializable {
        object RESET_PASSWORD_ROUTE : LoginRoutes()
    }

    /** wrongPassword is set when the server refused the login or the password. */
    data class LoginViewState(
        val username: String = "",
        val password: String = "",
        val wrongPassword: Boolean = false,
        val biometricPermission: Boolean = false,
        val supportBiometric: Boolean = false,
        val hasEncryptedPassword: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface LoginView : Architecture.Screen<LoginPresenter>, BaseView {
        override fun inject(fragment: BaseFragment) {}
        fun render(state: LoginViewState)
        fun loginChanged(): Observable<String>
        fun passwordChanged(): Observable<String>
        fun loginPressed(): Observable<Any>
        fun resetPasswordPressed(): Observable<Any>
        fun biometricPressed(): Observable<Any>
        fun setHintLogin(state: LoginViewState)
        fun hideKeyboard()
    }

    interface LoginPresenter : Architecture.Presenter

    abstract class LoginViewModel(app: Application) : BaseViewModel<LoginViewState>(app) {
        abstract fun usernameChanged(username: String)

        abstract fun passwordChanged(password: String)

        /** Logs in with the state's username and password; a refusal sets wrongPassword. */
        abstract fun login()

        /** The fingerprint prompt decrypts the kept password, which logs the kept login in; a failed prompt changes nothing. */
        abstract fun biometricLogin()
    }

    interface ResetPasswordView : Architecture.Screen<ResetPasswordPresenter>, BaseView {
        override fun inject(fragment: BaseFragment) {}
        fun render(state: ResetPasswordScreen.ResetPasswordViewState)
        fun emailChanged(): Observable<String>
        fun resetPasswordPressed(): Observable<Any>
        fun setActionButtonEnabled(enabled: Boolean)
        fun showToolbar()
        fun hideKeyboard()
    }

    interface ResetPasswordPresenter : Architecture.Presenter

    interface ResetPasswordViewModel : Architecture.ViewModel<ResetPasswordScreen.ResetPasswordViewState> {
        fun emailChanged(email: String)

        /** Sends the reset request when the e-mail is valid; isResendLinkVisible turns true once it was sent. */
        fun resetPassword()

        /** The screen showed the state: the resend link is hidden again. */
        fun rendered()
    }

    interface ResetPasswordUseCase : Architecture.UseCase {
        /** Asks the server to send a reset link to the member with this e-mail. */
        fun resetPassword(email: String, reCaptcha: String? = null): Completable
    }
}
