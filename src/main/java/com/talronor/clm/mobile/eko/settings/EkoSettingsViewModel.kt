package com.talronor.clm.mobile.eko.settings

import android.app.Application
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsViewModel
import io.reactivex.rxkotlin.addTo

/**
 * The eko settings: the base's languages and login state, and the member's consents (the marketing
 * switch is viber, the eko marketing consent), social links (the consent of the same name) and
 * account closure, sent through the member's use case.
 */
class EkoSettingsViewModel(app: Application) : SettingsViewModel(app) {

    override fun closeAccount() {
        memberUseCase.closeAccount()
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR) {
                postEvent(SettingsContract.CloseAccountSuccessResult)
            }).addTo(disposables)
    }

    override fun sendPermissionInfo(isChecked: Boolean) = change { info = isChecked }

    override fun sendSMSPermission(isChecked: Boolean) = change { sms = isChecked }

    override fun sendEmailPermission(isChecked: Boolean) = change { email = isChecked }

    /** The marketing consent takes its channels, sms and e-mail, with it. */
    override fun sendMarketingPermission(isChecked: Boolean) = change { viber = isChecked; sms = isChecked; email = isChecked }

    override fun sendPushNotification(isChecked: Boolean) = change { push = isChecked }

    override fun sendAllPermission(isChecked: Boolean) = change {
        info = isChecked; sms = isChecked; email = isChecked; adverts = isChecked; push = isChecked; viber = isChecked
    }

    override fun connectWithSocial(domain: String) = change { if (domain == "facebook") facebook = true }

    override fun disconnectFromSocial(domain: String) = change { if (domain == "facebook") facebook = false }

    private fun change(edit: EkoPermissions.() -> Unit) {
        val permissions = state.permissions as? EkoPermissions ?: return
        permissions.edit()
        setState(state.copy(permissions = permissions))
        sendPermission()
    }
}
