/*
 * Backs the walkthrough screens. On creation it seeds the state with the language code stored on
 * the device, then subscribes to the LANGUAGES dictionary to fill the list. Language switching and
 * guest entry run their use case first, and change state or post a one-shot event only on
 * completion. Every subscription joins disposables, so it ends with the view model. The seen flag
 * is the string "true" in local preferences.
 */
package com.talronor.clm.mobileapp.walkthrough.view

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.rxkotlin.addTo

/**
 * Offers the server's languages (the one stored on the device selected), switches the language
 * through UpdateLanguageUseCase, and wipes a member's session and data for a guest (UserUseCase's
 * logout). Whether the walkthrough was seen is a local preference.
 */
class WalkthroughViewModelImpl(app: Application) : WalkthroughContract.WalkthroughViewModel(app) {

    private val parametersUseCase: ParametersContract.ParametersUseCase = injector(app).instance()
    private val userUseCase: UserContract.UserUseCase = injector(app).instance()
    private val updateLanguageUseCase: Architecture.UpdateLanguageUseCase = injector(app).instance()

    init {
        // Set synchronously, before the dictionary request answers, so the selection exists even
        // if the list fails to load.
        setState(state.copy(selectedLanguageCode = parametersUseCase.getLocalPreference(Dictionary.LANGUAGE_CODE)))
        parametersUseCase.getDictionary(Dictionary.LANGUAGES)
            .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(languageList = it)) })
            .addTo(disposables)
    }

    override fun getDefaultViewState() = WalkthroughContract.WalkthroughViewState()

    override fun removeUserDataForGuest() {
        userUseCase.logout()
            .subscribeWith(ViewModelCompletableObserver(this, true) { postEvent(RemoveUserDataForGuestSuccessResult()) })
            .addTo(disposables)
    }

    override fun setSelectedLang(language: Dictionary) {
        updateLanguageUseCase.updateLanguage(language.code)
            .subscribeWith(ViewModelCompletableObserver(this, true) {
                setState(state.copy(selectedLanguageCode = language.code))
                postEvent(ChangeLanguageSuccessResult(language.code))
            }).addTo(disposables)
    }

    /**
     * Any other stored value, or none, counts as not seen.
     */
    override fun isWalkthroughSeen(): Boolean = parametersUseCase.getLocalPreference(WALKTHROUGH_SEEN) == "true"

    override fun setWalkthroughSeen() = parametersUseCase.setLocalPreference(WALKTHROUGH_SEEN, "true") {}

    companion object {
        const val WALKTHROUGH_SEEN = "WALKTHROUGH_SEEN"
    }
}
