package com.talronor.clm.mobileapp.walkthrough.view

import android.app.Application
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

/**
 * The first screens a logged-out user sees: the intro slides, the language, and the ways in
 * (login, register, visit as a guest).
 */
interface WalkthroughContract {

    /** The languages the app offers (dictionary LANGUAGES) and the code of the one in use. */
    data class WalkthroughViewState(
        val languageList: List<Dictionary> = emptyList(),
        val selectedLanguageCode: String? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    abstract class WalkthroughViewModel(app: Application) : BaseViewModel<WalkthroughViewState>(app) {

        /** Removes what a member left on the device, then posts RemoveUserDataForGuestSuccessResult. */
        abstract fun removeUserDataForGuest()

        /** Switches the app to the language, then posts ChangeLanguageSuccessResult. */
        abstract fun setSelectedLang(language: Dictionary)

        abstract fun isWalkthroughSeen(): Boolean

        abstract fun setWalkthroughSeen()
    }
}
