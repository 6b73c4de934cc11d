package com.talronor.clm.mobile.eko.login

import com.talronor.clm.mobileapp.core.presentation.SuccessResult

/** eko's password reset by mobile and one-time code. */
interface EkoLoginContract {

    /** The new password is set. */
    object ResetPasswordSuccessResult : SuccessResult()
}
