package com.talronor.clm.mobileapp.core.presentation.settings

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.PureFabricationContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.Observable
import com.talronor.clm.mobileapp.member.MemberContract
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo

/**
 * The settings every program shares: whether a member is logged in, the languages the app offers
 * and the one chosen, the member's points balance and consents (each change is sent at once).
 * Closing the account and the marketing consent are the program's.
 *
 * A language change runs in three steps: setSelectedLang stores the choice on the device and posts
 * ChangeLanguageSuccessResult; the screen applies it and calls updateMemberLanguage, which posts
 * RecreateActivitySuccessResult.
 */
abstract class SettingsViewModel(app: Application) : BaseViewModel<SettingsContract.SettingsViewState>(app),
    SettingsContract.SettingViewModel {

    protected val userUseCase: UserContract.UserUseCase = injector(app).instance()

    private val parametersUseCase: ParametersContract.ParametersUseCase = injector(app).instance()

    private val memberUseCase: MemberContract.MemberUseCase = injector(app).instance()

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
            memberUseCase.getCustomer()
                .subscribeWith(ViewModelObserver(this, false) { customer ->
                    setState(state.copy(permissions = customer.value?.permissions?.let { Gson().run { fromJson(toJson(it), it.javaClass) } }))
                }).addTo(disposables)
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

    /** Sends the member's language; the activity is recreated either way (the device shows it already). */
    override fun updateMemberLanguage(langCode: String) {
        if (!state.isLoggedIn) return postEvent(SettingsContract.RecreateActivitySuccessResult())
        useCaseLanguage(langCode)
            .doFinally { postEvent(SettingsContract.RecreateActivitySuccessResult()) }
            .subscribeWith(ViewModelCompletableObserver(this, false)).addTo(disposables)
    }

    private fun useCaseLanguage(langCode: String) =
        memberUseCase.getCustomerSingle().flatMapCompletable { memberUseCase.editCustomer(MemberContract.EditCustomerType.LANGUAGE, it.apply { language = langCode }) }

    override fun sendPermissionInfo(isChecked: Boolean) = change { info = isChecked }

    override fun sendSMSPermission(isChecked: Boolean) = change { sms = isChecked }

    override fun sendEmailPermission(isChecked: Boolean) = change { email = isChecked }

    override fun sendPushNotification(isChecked: Boolean) = change { push = isChecked }

    override fun sendAllPermission(isChecked: Boolean) = change {
        info = isChecked; sms = isChecked; email = isChecked; adverts = isChecked; push = isChecked
    }

    override fun connectWithSocial(domain: String) = change { if (domain == "facebook") facebook = true }

    override fun disconnectFromSocial(domain: String) = change { if (domain == "facebook") facebook = false }

    /** Changes the state's consents, then sends them. */
    protected fun change(edit: Permissions.() -> Unit) {
        val permissions = state.permissions ?: return
        permissions.edit()
        setState(state.copy(permissions = permissions))
        sendPermission()
    }

    /** Sends the consents of the state (as the switches left them). */
    protected fun sendPermission() {
        val permissions = state.permissions ?: return
        memberUseCase.editCustomer(permissions)
            .subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
    }
}
