package com.talronor.clm.mobile.eko.settings

import android.app.Application
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.R
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsViewModel
import io.reactivex.rxkotlin.addTo

/**
 * The eko settings: the base's languages and login state, and the member's consents (the marketing
 * switch is viber, the eko marketing consent), social links (the consent of the same name) and
 * account closure, sent through the member's use case.
 */
class EkoSettingsViewModel(app: Application) : SettingsViewModel(app) {

    private val otpUseCase: OtpContract.OtpUseCase = injector(app).instance()
    private val memberUseCase: MemberContract.MemberUseCase = injector(app).instance()

    /** The closure is confirmed with the code sent to the member's mobile (as srb's). */
    override fun closeAccount() {
        memberUseCase.getCustomerSingle()
            .flatMapObservable { customer ->
                otpUseCase.handleOtp(memberUseCase.closeAccount(), OtpPresenterContract.OTP_INPUT_OPTIONS(
                    title = R.string.labels_my_account_edit_otp_title, buttonText = R.string.labels_my_account_edit_otp_button,
                    phone = customer.address?.mobile, confirmationType = OtpPresenterContract.OtpConfirmationType.AUTO))
            }
            .doOnSubscribe { postEvent(ProgressResult()) }
            .doFinally { postEvent(HideProgressResult()) }
            .subscribeWith(object : ViewModelObserver<OtpContract.OtpEvent>(this) {
                override fun onComplete() = postEvent(SettingsContract.CloseAccountSuccessResult)
            }).addTo(disposables)
    }

    /** The marketing consent takes its channels, sms and e-mail, with it. */
    override fun sendMarketingPermission(isChecked: Boolean) = change { (this as? EkoPermissions)?.viber = isChecked; sms = isChecked; email = isChecked }

    override fun sendAllPermission(isChecked: Boolean) {
        (state.permissions as? EkoPermissions)?.viber = isChecked
        super.sendAllPermission(isChecked)
    }
}
