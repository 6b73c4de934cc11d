/*
 * Connects the settings screen's click streams and toggles to the view model. It opens the
 * agreement, language and close-account dialogs, and maps success results from the view model onto
 * the view or the router. Click streams are subscribed once in the constructor, while toggle,
 * social and language calls go straight to the view model. View state comes back through
 * onViewStateChanged and is rendered whole. Dialogs get this presenter as their listener, so
 * selections, permission toggles and language reverts from them return through the override
 * methods.
 */
package com.talronor.clm.mobile.eko.srb.settings

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.util.DictionaryDialog
import com.talronor.clm.mobile.eko.util.EkoProfilingDialog
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel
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
 * Implements the spinner, success-panel and profiling-dialog listener interfaces so that it can
 * pass itself as `this` to each dialog it opens.
 */
class EkoSrbSettingsPresenter(
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    val router: Architecture.Router,
    val view: EkoSrbSettingsScreen,
    viewModel: EkoSrbSettingsViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<SettingsContract.SettingsViewState, EkoSrbSettingsViewModel>(viewModel, uiEventHandler), CLMSpinnerDialog.OnCLMSpinnerDialogListener, EkoSuccessBottomPanel.SuccessBottomPanelListener, CMSProfilingDialog.ProfilingDialogListener {

    /**
     * The subscriptions are made while the presenter is being built, so the view's click streams
     * must already be available then. Each subscription is added to the inherited disposables
     * container.
     */
    init {
        view.marketingInformationClicked().subscribeBy(
            onNext = { goToAgreement(AgreementContract.ScreenType.Marketing) }
        ).addTo(disposables)
        // The data-analysis row maps to the GDPR screen type, which goToAgreement turns into the
        // GDPR profiling dialog.
        view.dataAnalysisClicked().subscribeBy(
            onNext = { goToAgreement(AgreementContract.ScreenType.GDPR) }
        ).addTo(disposables)
        view.tncClicked().subscribeBy(
            onNext = { goToAgreement(AgreementContract.ScreenType.TnC) }
        ).addTo(disposables)
        view.deleteProfileClicked().subscribeBy(
            onNext = { showCloseAccountDialog() }
        ).addTo(disposables)
        // Sharing is handled entirely by the view. The presenter only relays the click.
        view.shareAppClicked().subscribeBy(
            onNext = { view.shareApp() }
        ).addTo(disposables)
        view.rateAppClicked().subscribeBy(
            onNext = { rateAppClicked() }
        ).addTo(disposables)
        view.languageClicked().subscribeBy(
            onNext = { openLanguageDialog() }
        ).addTo(disposables)
    }

    fun goToDashboard() {
        router.nextScreen(SettingsContract.SettingsRoutes.ChangeLanguageRoute)
    }

    fun sendPermissionInfo(isChecked: Boolean) {
        viewModel.sendPermissionInfo(isChecked)
    }

    fun sendPermissionSMS(isChecked: Boolean) {
        viewModel.sendSMSPermission(isChecked)
    }

    fun sendPermissionEmail(isChecked: Boolean) {
        viewModel.sendEmailPermission(isChecked)
    }

    fun sendPermissionMarketing(isChecked: Boolean) {
        viewModel.sendMarketingPermission(isChecked)
    }

    fun sendPermissionDataAnalysis(isChecked: Boolean) {
        viewModel.sendPermissionDataAnalysis(isChecked)
    }

    fun sendPermissionPush(isChecked: Boolean) {
        viewModel.sendPushNotification(isChecked)
    }

    /**
     * The flag is the wanted new state: true connects the domain and false disconnects it.
     */
    fun setSocialConnection(domain: String, connected: Boolean) {
        if (connected) {
            connectWithSocial(domain)
        } else {
            disconnectFromSocial(domain)
        }
    }

    /**
     * Every state change is handed to the view in full. The view decides what to redraw.
     */
    override fun onViewStateChanged(state: SettingsContract.SettingsViewState) {
        view.render(state)
    }

    //region Dictionary Dialog methods & contract
    //********

    private fun openLanguageDialog() {
        // The list and the current code are read from the state at the moment of the click, so the
        // dialog shows a snapshot of them. The dialog is shown under the tag "LanguageCLMDialog".
        val languages = viewModel.state.languageList
        val title = view.context.getString(R.string.labels_walkthrough_dialog_choose_language)
        val selectedLanguage = viewModel.state.selectedLanguageCode

        DictionaryDialog.DictionaryDialogConfig(languages, title, selectedLanguage)
            .let { navigator.showCLMDialog(DictionaryDialog.getInstance(this, it), "LanguageCLMDialog") }
    }

    //endregion

    //region Social
    //********

    private fun connectWithSocial(domain: String) {
        viewModel.connectWithSocial(domain)
    }

    private fun disconnectFromSocial(domain: String) {
        viewModel.disconnectFromSocial(domain)
    }

    //endregion

    //region Close Account Dialog
    //************************

    private fun showCloseAccountDialog() {
        // The message is formatted with the current points from the state. The negative button has
        // a null listener, so it only dismisses the dialog, and closeAccount runs only from the
        // positive button.
        AlertDialog.Builder(view.context)
            .setTitle(R.string.labels_settings_close_account_dialog_title)
            .setMessage(
                view.context.getString(
                    R.string.labels_settings_close_account_dialog_description,
                    viewModel.state.points
                )
            )
            .setNegativeButton(R.string.labels_settings_close_account_dialog_negative_label, null)
            .setPositiveButton(R.string.labels_settings_close_account_dialog_positive_label) { _, _ ->
                closeAccount()
            }
            .show()
    }

    private fun closeAccount() {
        viewModel.closeAccount()
    }

    //endregion

    //region Screen navigation
    //**********************

    private fun goToAgreement(type: AgreementContract.ScreenType) {
        // Each branch builds the same kind of profiling dialog with its own type constant and tag.
        // The two strings come from the matching pair in the state, with null replaced by an empty
        // string: a tcData of (null, "x") passes "" and "x". Any other screen type reaches the
        // else branch and shows nothing.
        when (type) {
            AgreementContract.ScreenType.TnC -> EkoProfilingDialog.newInstance(
                CMSProfilingDialog.TYPE_TAC,
                null,
                true,
                viewModel.state.tcData.first ?: "",
                viewModel.state.tcData.second ?: "",
                this
            ).let { navigator.showCLMDialog(it, "settings_tnc", true) }
            AgreementContract.ScreenType.GDPR -> EkoProfilingDialog.newInstance(
                CMSProfilingDialog.TYPE_GDPR_PROFILING,
                null,
                true,
                viewModel.state.customerProfilingData.first ?: "",
                viewModel.state.customerProfilingData.second ?: "",
                this
            ).let { navigator.showCLMDialog(it, "settings_gdpr", true) }
            AgreementContract.ScreenType.Marketing -> EkoProfilingDialog.newInstance(
                CMSProfilingDialog.TYPE_MARKETING_COMMUNICATIONS,
                null,
                true,
                viewModel.state.marketingConsentData.first ?: "",
                viewModel.state.marketingConsentData.second ?: "",
                this
            ).let { navigator.showCLMDialog(it, "settings_marketing", true) }
            else -> Unit
        }
    }

    //endregion

    //region Change language
    //************************

    /**
     * Updates the member language.
     *
     * @param langCode a member language code that was selected by the user
     */
    fun updateMemberLanguage(langCode: String) {
        viewModel.updateMemberLanguage(langCode)
    }

    //endregion

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // Only the four settings results are handled here. Any other result goes to the base
        // presenter.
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
                // The success panel gets this presenter as its listener, and its button callback
                // further down does nothing.
                val message = view.context.getString(R.string.labels_settings_close_account_success)
                val config = EkoSuccessBottomPanel.SuccessBottomPanelConfig(message)

                EkoSuccessBottomPanel.getInstance(config, this).also {
                    navigator.showCLMDialog(it, "EkoSuccessBottomPanel")
                }
            }
            else -> super.handleSuccessEvent(successResult)
        }
    }

    /**
     * Selecting the language that is already current does nothing. Otherwise the code is looked up
     * in the state's language list, and setSelectedLang is called only when it is found. With
     * current "en", choosing "en" or a code absent from the list changes nothing.
     */
    override fun onItemSelected(selectedItemCode: String, selectedItemName: String, selectedItemImage: String?) {
        if (selectedItemCode != viewModel.state.selectedLanguageCode) {
            with(viewModel.state.languageList.find { it.code == selectedItemCode }) {
                if (this != null) {
                    viewModel.setSelectedLang(this)
                }
            }
        }
    }

    private fun rateAppClicked() {
        // The platform provider is resolved from the context's injector on every click. It decides
        // whether the app-market intent or the web store link is used.
        val platformProvider: PlatformProvider = view.context.injector().instance()
        if (platformProvider.isHuawei()) {
            openAppInAppGallery()
        } else {
            openAppInPlayStore()
        }
    }

    private fun openAppInAppGallery() {
        // The explicit action and package target one market app, and the app's own package name is
        // passed as an extra. FLAG_ACTIVITY_NEW_TASK is set for the start from the context.
        val intent = Intent("com.huawei.appmarket.intent.action.AppDetail")
        intent.setPackage("com.huawei.appmarket")
        intent.putExtra("APP_PACKAGENAME", view.context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no activity handles the intent, the error is only logged and the user sees nothing.
        try {
            view.context.startActivity(intent)
        } catch (error: ActivityNotFoundException) {
            ClmLogger.log("EkoSettingsPresenter openAppInAppGallery | ${error.message ?: error.localizedMessage ?: "-"}")
        }
    }

    private fun openAppInPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The store link is built by appending the package name to the details URL, for example
        // id=com.example.app.
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + view.context.packageName)
        // As with the market intent, a missing handler is only logged, with "-" when the exception
        // carries no message.
        try {
            view.context.startActivity(intent)
        } catch (error: ActivityNotFoundException) {
            ClmLogger.log("EkoSettingsPresenter openAppInPlayStore | ${error.message ?: error.localizedMessage ?: "-"}")
        }
    }

    /**
     * Called by a dialog to undo a language change. The view restores its local language.
     */
    override fun revertLocalLanguage() {
        view.revertLocalLanguage()
    }

    /**
     * Called by the profiling dialog when all permissions are toggled at once. The flag is
     * forwarded unchanged.
     */
    override fun sendAllPermission(isChecked: Boolean) {
        viewModel.sendAllPermission(isChecked)
    }

    override fun successBottomPanelButtonClicked() {
        // Not used
    }

    override fun webViewScrolledDown(type: String?) {
        // Not used
    }
}
