/*
 * Holds the reset screen's data. The loaded policies and phone pattern are immutable and are
 * replaced through copy, while mobile and both password fields are vars that the view model
 * overwrites in place.
 */
package com.talronor.clm.mobile.eko.login

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

data class EkoResetPasswordViewState(
        override val stateSync: String = "",
        override val stateNetwork: String = "",
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADED,
        val passwordPolicyList: List<PasswordPolicy> = emptyList(),
        var mobile: String = "",
        var newPassword: String = "",
        var confirmNewPassword: String = "",
        val phonePattern: String? = null) : BaseViewModel.ApplicationViewState
