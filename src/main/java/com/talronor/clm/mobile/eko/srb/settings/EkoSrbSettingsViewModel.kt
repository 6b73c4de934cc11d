/*
 * Drives the Eko SRB settings screen on top of SettingsViewModel. On creation it loads the
 * logged-in customer's mobile number and main points into state. It toggles marketing and
 * data-analysis consents on the permissions object held in state, and runs account closure through
 * an OTP confirmation. The mobile number loaded at start is the one masked into the OTP prompt, so
 * a closure started before that load finishes shows an empty phone. Progress and the closure
 * result reach the screen as posted events, not as state.
 */
package com.talronor.clm.mobile.eko.srb.settings

import android.app.Application
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsViewModel
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.R
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.rxkotlin.addTo

class EkoSrbSettingsViewModel(app: Application) : SettingsViewModel(app) {
    private val ekoUseCase: EkoDedicatedContract.EkoDedicatedUseCase =
        app.injector.kodein.Instance(object : TypeReference<EkoDedicatedContract.EkoDedicatedUseCase>() {}, null)

    private val otpUseCase: OtpContract.OtpUseCase =
        app.injector.kodein.Instance(object : TypeReference<OtpContract.OtpUseCase>() {}, null)

    private val memberUseCase: MemberContract.MemberUseCase =
        app.injector.kodein.Instance(object : TypeReference<MemberContract.MemberUseCase>() {}, null)

    init {
        // Skipped for a logged-out user, which leaves customerMobile and mainPoints as state
        // already had them; an empty optional also leaves state untouched.
        if(userUseCase.isLoggedIn()){
            memberUseCase.getCustomer()
                .subscribeWith(ViewModelObserver(this) { optional ->
                    optional.value?.let {
                        setState(
                            state.copy(customerMobile = it.address?.mobile, mainPoints = it.mainPointsBalance)
                        )
                    }
                }).addTo(disposables)
        }
    }

    /**
     * Uses viber as the marker for the whole marketing group. When viber differs from isChecked,
     * all six channel flags are set in place on the state's permissions object and then sent. When
     * it already matches, the unchanged state is set again. Nothing happens when permissions is
     * not EkoPermissions.
     */
    override fun sendMarketingPermission(isChecked: Boolean) {
        (state.permissions as? EkoPermissions)?.let {
            when (it.viber != isChecked) {
                true -> {
                    it.apply {
                        viber = isChecked
                        sms = isChecked
                        email = isChecked
                        adverts = isChecked
                        info = isChecked
                        push = isChecked
                    }
                    sendPermission()
                }
                else -> setState(state)
            }
        }
    }

    /**
     * Follows the same pattern as sendMarketingPermission, but for the segmentation flag alone.
     */
    fun sendPermissionDataAnalysis(isChecked: Boolean) {
        (state.permissions as? EkoPermissions)?.let {
            when (it.segmentation != isChecked) {
                true -> {
                    it.apply {
                        segmentation = isChecked
                    }
                    sendPermission()
                }
                else -> setState(state)
            }
        }
    }

    override fun closeAccount() {
        // With a stored mobile of 0612345678 the prompt shows 0*******78. The close-account
        // request is wrapped by handleOtp, and the progress shown on subscribe is hidden again on
        // error or by the observer below.
        otpUseCase.handleOtp(
            ekoUseCase.closeAccount(),
            OtpPresenterContract.OTP_INPUT_OPTIONS(
                title = R.string.labels_my_account_edit_otp_title,
                buttonText = R.string.labels_my_account_edit_otp_button,
                // masks every digit except the first one and the last two
                phone = state.customerMobile.orEmpty().replace("(?<=\\d{1})\\d(?=\\d{2})".toRegex(), "*"),
                confirmationType = OtpPresenterContract.OtpConfirmationType.AUTO
            )
        )
            .doOnSubscribe { postEvent(ProgressResult()) }
            .doOnError { postEvent(HideProgressResult()) }
            .subscribeWith(CloseAccountViewModelObserver(this))
            .addTo(disposables)
    }

    inner class CloseAccountViewModelObserver<T : Any>(viewModel: BaseViewModel<*>) : ViewModelObserver<T>(viewModel, true) {

        /**
         * Keeps onComplete from posting CloseAccountSuccessResult again after OtpEventData has
         * already posted it; a stream that completes without any OtpEventData still reports
         * success.
         */
        private var successPosted = false

        override fun onNext(t: T) {
            when (t) {
                // The OTP code is now being asked for, so the progress indicator is hidden.
                OtpContract.OtpEvent.OtpEventRequired -> postEvent(HideProgressResult())
                is OtpContract.OtpEvent.OtpEventData -> {
                    postEvent(HideProgressResult())
                    successPosted = true
                    postEvent(SettingsContract.CloseAccountSuccessResult)
                }
            }
        }

        override fun onComplete() {
            // Progress is hidden on every completion, whatever events came before.
            postEvent(HideProgressResult())
            if (!successPosted) postEvent(SettingsContract.CloseAccountSuccessResult)
        }
    }

}
