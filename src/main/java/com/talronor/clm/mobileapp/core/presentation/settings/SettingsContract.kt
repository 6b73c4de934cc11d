package com.talronor.clm.mobileapp.core.presentation.settings

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import io.reactivex.Observable
import java.io.Serializable

/**
 * The settings screen: the member's consents, the agreements, the app's language, sharing and
 * rating the app, and closing the account.
 */
interface SettingsContract {

    /** Where the settings screen leads: to the start after a language change, or out on logout. */
    sealed class SettingsRoutes : Serializable {
        object ChangeLanguageRoute : SettingsRoutes()

        object SETTINGS_LOGOUT_ROUTE : SettingsRoutes()
    }

    /**
     * The agreement pairs are what the agreement dialogs show, null where not loaded. points and
     * mainPoints are the member's balance: points as shown, mainPoints the main balance; permissions
     * the member's consents (a copy the switches change before they are sent).
     */
    data class SettingsViewState(
        val isLoggedIn: Boolean = false,
        val selectedLanguageCode: String? = null,
        val selectedLanguageName: String? = null,
        val languageList: List<Dictionary> = emptyList(),
        val tcData: Pair<String?, String?> = Pair(null, null),
        val gdprData: Pair<String?, String?> = Pair(null, null),
        val marketingConsentData: Pair<String?, String?> = Pair(null, null),
        val customerProfilingData: Pair<String?, String?> = Pair(null, null),
        val points: String? = null,
        val customerMobile: String? = null,
        val mainPoints: Long? = null,
        val permissions: Permissions? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** The account was closed. */
    object CloseAccountSuccessResult : SuccessResult()

    /** The language languageDictCode was chosen and stored; the screen applies it next. */
    class ChangeLanguageSuccessResult(val languageDictCode: String) : SuccessResult()

    /** The new language is in place; the activity is recreated so every resource follows it. */
    class RecreateActivitySuccessResult : SuccessResult()

    /** The member was logged out from the settings. */
    class LogoutSettingsSuccessResult : SuccessResult()

    interface Screen : Architecture.Screen<SettingsPresenter> {
        fun render(state: SettingsViewState)

        fun programInformationClicked(): Observable<Any>

        fun programInformationSwitched(): Observable<Boolean>

        fun marketingInformationClicked(): Observable<Any>

        fun rateAppClicked(): Observable<Any>

        fun shareAppClicked(): Observable<Any>

        fun likeOnFacebookClicked(): Observable<Any>

        fun followOnTwitterClicked(): Observable<Any>

        fun tncClicked(): Observable<Any>

        fun gdprClicked(): Observable<Any>

        fun logoutFromAllDevicesClicked(): Observable<Any>

        fun deleteProfileClicked(): Observable<Any>

        fun languageClicked(): Observable<Any>

        fun shareApp()

        /** Applies the chosen language on the device, then has the presenter update the member's. */
        fun setSelectedLang(languageCode: String)

        /** Puts back the language stored on the device. */
        fun revertLocalLanguage()

        fun recreateActivity()
    }

    interface SettingsPresenter : Architecture.Presenter {
        fun goToDashboard()

        fun sendPermissionInfo(isChecked: Boolean)

        fun sendPermissionSMS(isChecked: Boolean)

        fun sendPermissionEmail(isChecked: Boolean)

        fun sendPermissionMarketing(isChecked: Boolean)

        fun sendPermissionPush(isChecked: Boolean)

        fun sendAllPermission(isChecked: Boolean)

        /** connected links the social domain, false unlinks it. */
        fun setSocialConnection(domain: String, connected: Boolean)

        fun updateMemberLanguage(langCode: String)

        fun revertLocalLanguage()
    }

    /**
     * The member's consents (sendPermissionInfo, sendSMSPermission, sendEmailPermission,
     * sendMarketingPermission, sendPushNotification, sendAllPermission) and social links come with
     * the member area, which keeps the member's permissions.
     */
    interface SettingViewModel : Architecture.ViewModel<SettingsViewState> {
        fun closeAccount()

        /** Stores the chosen language on the device, then posts ChangeLanguageSuccessResult. */
        fun setSelectedLang(language: Dictionary)

        /** The device already shows langCode; posts RecreateActivitySuccessResult. */
        fun updateMemberLanguage(langCode: String)

        fun sendPermissionInfo(isChecked: Boolean)

        fun sendSMSPermission(isChecked: Boolean)

        fun sendEmailPermission(isChecked: Boolean)

        fun sendMarketingPermission(isChecked: Boolean)

        fun sendPushNotification(isChecked: Boolean)

        fun sendAllPermission(isChecked: Boolean)

        /** Links the member's account of the social domain (e.g. "facebook"). */
        fun connectWithSocial(domain: String)

        fun disconnectFromSocial(domain: String)
    }
}
