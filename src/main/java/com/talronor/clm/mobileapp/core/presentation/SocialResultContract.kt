package com.talronor.clm.mobileapp.core.presentation

/**
 * What a login or enrolment through a social account gave: logged in, or an enrolment that needs
 * more data (the form as the social account filled it, in JSON).
 */
interface SocialResultContract {

    sealed class SocialLoginResult : SuccessResult() {
        class SocialLoginSuccess : SocialLoginResult()
    }

    sealed class SocialEnrollResult : SuccessResult() {
        class SocialEnrollIncompleteData(val registrationFormJson: String?) : SocialEnrollResult()
    }
}
