package com.talronor.clm.mobileapp.core.presentation.settings

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.PureFabricationContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/**
 * The settings every program shares: whether a member is logged in, the languages the app offers
 * and the one chosen, and the member's points balance. Closing the account is the program's.
 *
 * A language change runs in three steps: setSelectedLang stores the choice on the device and posts
 * ChangeLanguageSuccessResult; the screen applies it and calls updateMemberLanguage, which posts
 * RecreateActivitySuccessResult.
 */
abstract class SettingsViewModel(app: Application) : BaseViewModel<SettingsContract.SettingsViewState>(app),
    SettingsContract.SettingViewModel {

    protected val userUseCase: UserContract.UserUseCase = injector(app).instance()

    private val parametersUseCase: ParametersContract.ParametersUseCase = injector(app).instance()

    private val updateLanguageUseCase: Architecture.UpdateLanguageUseCase by lazy { injector(app).instance() }

    init {
        setState(state.copy(
            isLoggedIn = userUseCase.isLoggedIn(),
            selectedLanguageCode = parametersUseCase.getLocalPreference(Dictionary.LANGUAGE_CODE),
            selectedLanguageName = parametersUseCase.getLocalPreference(Dictionary.LANGUAGE_NAME)?.takeIf { it.isNotEmpty() }
        ))

        // The stored name may be empty (a language taken from the system), so the list names it.
        parametersUseCase.getDictionary(Dictionary.LANGUAGES)
            .subscribeWith(ViewModelObserver(this, false) { languages ->
                setState(state.copy(
                    languageList = languages,
                    selectedLanguageName = languages.firstOrNull { it.code == state.selectedLanguageCode }?.value
                        ?: state.selectedLanguageName
                ))
            }).addTo(disposables)

        if (state.isLoggedIn) {
            injector(app).instance<Observable<PureFabricationContract.CLMPoints>>()
                .subscribeWith(ViewModelObserver(this, false) { setState(state.copy(points = it.value)) })
                .addTo(disposables)
        }
    }

    override fun getDefaultViewState() = SettingsContract.SettingsViewState()

    override fun setSelectedLang(language: Dictionary) {
        updateLanguageUseCase.updateLanguage(language.code)
            .subscribeWith(ViewModelCompletableObserver(this, true) {
                setState(state.copy(selectedLanguageCode = language.code, selectedLanguageName = language.value))
                postEvent(SettingsContract.ChangeLanguageSuccessResult(language.code))
            }).addTo(disposables)
    }

    override fun updateMemberLanguage(langCode: String) {
        postEvent(SettingsContract.RecreateActivitySuccessResult())
    }
}
