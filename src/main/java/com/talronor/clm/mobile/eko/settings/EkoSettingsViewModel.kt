package com.talronor.clm.mobile.eko.settings

import android.app.Application
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsViewModel
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo

/**
 * The eko settings: the base's languages and login state, and the member's consents, social links
 * (the consent of the same name) and account closure, sent through the member's use case.
 */
class EkoSettingsViewModel(app: Application) : SettingsViewModel(app) {

    private val memberUseCase: MemberContract.MemberUseCase by lazy { app.injector().instance<MemberContract.MemberUseCase>() }

    override fun closeAccount() {
        memberUseCase.closeAccount()
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR) {
                postEvent(SettingsContract.CloseAccountSuccessResult)
            }).addTo(disposables)
    }

    override fun sendPermissionInfo(isChecked: Boolean) = sendPermissions("info" to isChecked)

    override fun sendSMSPermission(isChecked: Boolean) = sendPermissions("sms" to isChecked)

    override fun sendEmailPermission(isChecked: Boolean) = sendPermissions("email" to isChecked)

    override fun sendMarketingPermission(isChecked: Boolean) = sendPermissions("adverts" to isChecked)

    override fun sendPushNotification(isChecked: Boolean) = sendPermissions("push" to isChecked)

    override fun sendAllPermission(isChecked: Boolean) =
        sendPermissions(*arrayOf("info", "sms", "email", "adverts", "push").map { it to isChecked }.toTypedArray())

    override fun connectWithSocial(domain: String) = sendPermissions(domain to true)

    override fun disconnectFromSocial(domain: String) = sendPermissions(domain to false)

    private fun sendPermissions(vararg permissions: Pair<String, Boolean>) {
        memberUseCase.editPermissions(mapOf(*permissions))
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR)).addTo(disposables)
    }
}
