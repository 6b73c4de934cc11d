/*
 * Drives the settings screen: at construction it subscribes to the view's click streams and turns
 * each click into a dialog, an agreement display or a store launch, while toggle and
 * social-connection changes go straight to the view model. The view model's state supplies the
 * language list, the selected language code and the agreement texts, and these are read at the
 * moment a dialog opens. State changes come back through onViewStateChanged for rendering. Results
 * of view-model actions arrive in handleSuccessEvent, which maps each success type to a view
 * update, a route or a bottom panel. The presenter passes itself as listener to the dialogs it
 * opens, so their selections return through onItemSelected and the other listener callbacks.
 */
package com.talronor.clm.mobile.eko.settings

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.DictionaryDialog
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel
import com.talronor.clm.mobile.eko.util.component.EkoProfilingDialog
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.core.presentation.settings.agreement.AgreementContract
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Every subscription made in init is added to the inherited disposables container, so clearing
 * that container stops all click handling for this screen.
 */
open class EkoSettingsPresenter(
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    val router: Architecture.Router,
    val view: SettingsContract.Screen,
    viewModel: SettingsContract.SettingViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<SettingsContract.SettingsViewState, SettingsContract.SettingViewModel>(viewModel, uiEventHandler),
        SettingsContract.SettingsPresenter, CLMSpinnerDialog.OnCLMSpinnerDialogListener,
        EkoSuccessBottomPanel.SuccessBottomPanelListener, CMSProfilingDialog.ProfilingDialogListener {

    /**
     * The subscriptions run during construction, so the view must already expose its click streams
     * when the presenter is created.
     */
    init {
        view.marketingInformationClicked()
                .subscribeBy(onNext = {
                }).addTo(disposables)

        view.tncClicked()
                .subscribeBy(onNext = {
                    goToAgreement(AgreementContract.ScreenType.TnC)
                }).addTo(disposables)

        view.gdprClicked()
                .subscribeBy(onNext = {
                    goToAgreement(AgreementContract.ScreenType.GDPR)
                }).addTo(disposables)

        // A delete click never closes the account directly; it only opens a confirmation dialog,
        // and closeAccount runs from that dialog's positive button.
        view.deleteProfileClicked()
                .subscribeBy(onNext = {
                    showCloseAccountDialog()
                }).addTo(disposables)

        view.shareAppClicked()
                .subscribeBy(onNext = {
                    view.shareApp()
                }).addTo(disposables)

        view.rateAppClicked()
                .subscribeBy(onNext = {
                    rateAppClicked()
                }).addTo(disposables)

        view.languageClicked()
                .subscribeBy(onNext = {
                    openLanguageDialog()
                }).addTo(disposables)
    }

    override fun goToDashboard() {
        router.nextScreen(SettingsContract.SettingsRoutes.ChangeLanguageRoute)
    }

    override fun sendPermissionInfo(isChecked: Boolean) {
        viewModel.sendPermissionInfo(isChecked)
    }

    override fun sendPermissionSMS(isChecked: Boolean) {
        viewModel.sendSMSPermission(isChecked)
    }

    override fun sendPermissionEmail(isChecked: Boolean) {
        viewModel.sendEmailPermission(isChecked)
    }

    override fun sendPermissionMarketing(isChecked: Boolean) {
        viewModel.sendMarketingPermission(isChecked)
    }

    override fun sendPermissionPush(isChecked: Boolean) {
        viewModel.sendPushNotification(isChecked)
    }

    /**
     * The flag chooses the direction: ("x", true) calls viewModel.connectWithSocial("x"), and
     * ("x", false) calls disconnectFromSocial("x").
     */
    override fun setSocialConnection(domain: String, connected: Boolean) {
        if(connected) {
            connectWithSocial(domain)
        } else {
            disconnectFromSocial(domain)
        }
    }

    override fun onViewStateChanged(state: SettingsContract.SettingsViewState) {
        view.render(state)
    }

    /**
     * The dialog config carries the list, a localized title and the current code so the dialog can
     * mark the active language. The choice comes back through onItemSelected because this
     * presenter is passed as the dialog's listener.
     */
    private fun openLanguageDialog() {
        val data = viewModel.state.languageList
        val label = view.getContext().getString(R.string.labels_walkthrough_dialog_choose_language)
        val selectedCode = viewModel.state.selectedLanguageCode
        val dialogConfig = DictionaryDialog.DictionaryDialogConfig(data, label, selectedCode)

        navigator.showCLMDialog(DictionaryDialog.getInstance(this, dialogConfig), "LanguageCLMDialog")
    }

    private fun connectWithSocial(domain: String) {
        viewModel.connectWithSocial(domain)
    }

    private fun disconnectFromSocial(domain: String) {
        viewModel.disconnectFromSocial(domain)
    }

    private fun showCloseAccountDialog() {
        AlertDialog.Builder(view.getContext())
                .setTitle(R.string.labels_settings_close_account_dialog_title)
                .setMessage(R.string.labels_settings_close_account_dialog_desc)
                .setNegativeButton(R.string.labels_settings_close_account_dialog_negative_label, null)
                .setPositiveButton(R.string.labels_settings_close_account_dialog_positive_label, {_,_ ->
                    closeAccount()
                })
                .show()
    }

    private fun closeAccount() {
        viewModel.closeAccount()
    }

    /**
     * The three branches open the same dialog type with TYPE_TAC and differ only in the text pair
     * read from state and the dialog tag. A null half of a pair becomes an empty string, so
     * newInstance never receives null for those arguments.
     */
    private fun goToAgreement(screen: AgreementContract.ScreenType) {

        when(screen) {
            AgreementContract.ScreenType.TnC -> {
                navigator.showCLMDialog(
                        EkoProfilingDialog.newInstance(
                                CMSProfilingDialog.TYPE_TAC,
                                null,
                                true,
                                viewModel.state.tcData.first ?: "",
                                viewModel.state.tcData.second ?: "",
                                this
                        ),
                        "settings_tnc",
                        true
                )
            }
            AgreementContract.ScreenType.GDPR -> {
                navigator.showCLMDialog(
                        EkoProfilingDialog.newInstance(
                                CMSProfilingDialog.TYPE_TAC,
                                null,
                                true,
                                viewModel.state.gdprData.first ?: "",
                                viewModel.state.gdprData.second ?: "",
                                this
                        ),
                        "settings_gdpr",
                        true
                )
            }
            AgreementContract.ScreenType.Marketing -> {
                navigator.showCLMDialog(
                        EkoProfilingDialog.newInstance(
                                CMSProfilingDialog.TYPE_TAC,
                                null,
                                true,
                                viewModel.state.marketingConsentData.first ?: "",
                                viewModel.state.marketingConsentData.second ?: "",
                                this
                        ),
                        "settings_marketing",
                        true
            )
            }
        }
    }

    override fun updateMemberLanguage(langCode: String) {
        viewModel.updateMemberLanguage(langCode)
    }

    /**
     * Any result type without a branch here falls through to the base implementation. A new
     * settings result therefore needs its own case, or it gets only the generic handling.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        when (successResult) {
            is SettingsContract.ChangeLanguageSuccessResult -> {
                view.setSelectedLang(successResult.languageDictCode)
            }

            is SettingsContract.RecreateActivitySuccessResult -> {
                view.recreateActivity()
            }

            is SettingsContract.LogoutSettingsSuccessResult -> {
                router.nextScreen(SettingsContract.SettingsRoutes.SETTINGS_LOGOUT_ROUTE)
            }

            is SettingsContract.CloseAccountSuccessResult -> {
                // The success message is resolved from resources here, so the panel shows the
                // current locale's text.
                val message = view.getContext().getString(R.string.labels_settings_close_account_success)
                navigator.showCLMDialog(
                        EkoSuccessBottomPanel.getInstance(EkoSuccessBottomPanel.SuccessBottomPanelConfig(message), this),
                        "EkoSuccessBottomPanel")
            }

            else -> super.handleSuccessEvent(successResult)
        }
    }

    /**
     * The method returns early when the chosen code equals the selected one, so picking "en" while
     * "en" is active triggers no update. A code missing from languageList also returns without
     * change. Otherwise the matching list entry, not just its code, goes to setSelectedLang.
     */
    override fun onItemSelected(selectedItemCode: String, selectedItemName: String, selectedItemImage: String?) {
        val selected = viewModel.state.selectedLanguageCode

        if (selectedItemCode == selected)
            return

        val data = viewModel.state.languageList.firstOrNull { it.code == selectedItemCode } ?: return

        viewModel.setSelectedLang(data)
    }

    override fun successBottomPanelButtonClicked() {
    }

    private fun rateAppClicked() {
        // PlatformProvider is fetched from the context's injector on every click. When isHuawei is
        // true, that vendor's app market is targeted; otherwise the Play Store web link is opened.
        val platformProvider = view.getContext().injector().instance<PlatformProvider>()
        if (platformProvider.isHuawei()) {
            openAppInAppGallery()
        } else {
            openAppInPlayStore()
        }
    }

    private fun openAppInAppGallery() {
        // The explicit action together with setPackage targets only that market app. The
        // package-name extra tells it which app's detail page to show. FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work even when the view's context is not an Activity.
        val intent = Intent("com.huawei.appmarket.intent.action.AppDetail")
        intent.setPackage("com.huawei.appmarket")
        intent.putExtra("APP_PACKAGENAME", view.getContext().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // If the market app is not installed, startActivity throws ActivityNotFoundException. That
        // exception is caught and logged instead of crashing, and the user sees no feedback.
        try {
            view.getContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The log text falls back from message to localizedMessage to "-", so the entry is
            // never empty.
            ClmLogger.log("EkoSettingsPresenter openAppInAppGallery | ${e.message ?: e.localizedMessage ?: "-"}")
        }
    }

    private fun openAppInPlayStore() {
        // ACTION_VIEW with a web URL built from this app's package name can be handled by the
        // store app or a browser. If no handler exists, the failure is only logged.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${view.getContext().packageName}")

        try {
            view.getContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ClmLogger.log("EkoSettingsPresenter openAppInPlayStore | ${e.message ?: e.localizedMessage ?: "-"}")
        }
    }

    override fun revertLocalLanguage() {
        view.revertLocalLanguage()
    }

    override fun sendAllPermission(isChecked: Boolean) {
        viewModel.sendAllPermission(isChecked)
    }

    override fun webViewScrolledDown(type: String?) {
    }
}
