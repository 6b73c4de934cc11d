/*
 * Wraps ConfirmationResettingPasswordScreen.ENTRY from the login presentation package in a single
 * EkoSrbScreen object, navigated with BackstackOption.WITH and the RIGHT_TO_LEFT transition rather
 * than as a dialog.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.login.presentation.ConfirmationResettingPasswordScreen

object CONFIRMATION_RESET_PASSWORD_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(
        ConfirmationResettingPasswordScreen.ENTRY,
        BackstackOption.WITH,
        TransistionOption.RIGHT_TO_LEFT
    )
)
