package com.talronor.clm.mobileapp.login.presentation

import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

/**
 * The reset-password screen's state: the e-mail typed and whether it is valid, how members may log
 * in (parameters CUSTOMER_AUTH_VIA_*), the server's e-mail pattern, and whether the link was sent.
 */
interface ResetPasswordScreen {

    data class ResetPasswordViewState(
        val email: String = "",
        val error: Throwable? = null,
        val isValidEmail: Boolean = true,
        val isAuthViaEmail: Boolean = false,
        val isAuthViaIdentifiers: Boolean = false,
        val isAuthViaLogin: Boolean = false,
        val isAuthViaPhoneNumber: Boolean = false,
        val emailPattern: String? = null,
        val isResendLinkVisible: Boolean = false,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState
}
