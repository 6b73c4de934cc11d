package com.talronor.clm.mobileapp.walkthrough.view

import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import java.io.Serializable

/** Where the walkthrough leads. */
sealed class WalkthroughRoute : Serializable {
    object LOGIN_ROUTE : WalkthroughRoute()

    data class REGISTER_ROUTE(val registrationInput: CoreContract.REGISTER_INPUT) : WalkthroughRoute()

    object GUEST_ROUTE : WalkthroughRoute()

    object HOME_ROUTE : WalkthroughRoute()
}

/** The language languageDictCode is in use. */
class ChangeLanguageSuccessResult(val languageDictCode: String) : SuccessResult()

/** A member's data is gone from the device: the guest may look around. */
class RemoveUserDataForGuestSuccessResult : SuccessResult()
