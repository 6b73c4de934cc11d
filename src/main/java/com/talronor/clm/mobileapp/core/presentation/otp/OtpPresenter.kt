/*
 * Runs a one-time-password entry screen. In init it subscribes to the view's confirm, cancel and
 * resend click streams, sending confirm and resend to the view model and cancel to the router.
 * View-model results come back through handleSuccessEvent and handleErrorEvent, which navigate
 * back, block the resend button or flag a wrong code. The isClicked flag allows only one pending
 * confirmation between a confirm and its result. On platforms other than Huawei it also listens
 * for SMS, pulls the code out with the view model's regex and fills the view. The SMS provider is
 * registered with the callbacks handler on ON_CREATE and removed on ON_DESTROY.
 */
package com.talronor.clm.mobileapp.core.presentation.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.otp.SmsVerificationCodeProvider
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract.OtpConfirmationType
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract.OtpErrorResult
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract.OtpInvalidTokenErrorResult
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract.OtpResendSuccessResult
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract.OtpSuccessResult
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract.OtpViewState
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

open class OtpPresenter(
    val router: Architecture.Router,
    val view: OtpPresenterContract.OtpView,
    viewModel: OtpPresenterContract.OtpViewModel,
    private val callbacksHandler: Architecture.CLMCallbacksHandler,
    private val smsProvider: SmsVerificationCodeProvider,
    uiEventHandler: Architecture.UiEventHandler
) :
    BasePresenter<OtpViewState, OtpPresenterContract.OtpViewModel>(viewModel, uiEventHandler),
    OtpPresenterContract.OtpPresenter, SmsVerificationCodeProvider.SmsListener {
    /**
     * Set by the first code that arrives in AUTO mode, so later setCodeOTP calls only store the
     * code and do not confirm again; nothing shown here resets it.
     */
    var autoVerifyOtpCode = false
    /**
     * True from a confirm until either result handler clears it, so repeated taps or an
     * auto-confirm do not call useOtp twice.
     */
    var isClicked = false

    /**
     * Each subscription is added to the inherited disposables, so it ends when BasePresenter
     * disposes them.
     */
    init {
        view.confirmButtonClicks()
            .subscribeBy(onNext = { confirmOtp() })
            .addTo(disposables)
        view.cancelButtonClicks()
            .subscribeBy(onNext = { router.previousScreen() })
            .addTo(disposables)
        view.resendButtonClicks()
            .subscribeBy(onNext = { sendOtpRequest() })
            .addTo(disposables)
        // SMS observation starts here, at construction, with a null phone number, and only when
        // the platform provider does not report Huawei.
        if (!injector(view.getContext()).instance<PlatformProvider>().isHuawei()) {
            observeSmsReceiverForNumber(null)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Pairs with the removal in onDestroy, so the handler does not keep the provider after the
        // screen is destroyed.
        callbacksHandler.addCallback(smsProvider)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callbacksHandler.removeCallback(smsProvider)
    }

    /**
     * For example, with two quick taps the first sets isClicked and calls useOtp, and the second
     * is ignored until a result resets the flag.
     */
    private fun confirmOtp() {
        if (!isClicked) {
            isClicked = true
            viewModel.useOtp()
        }
    }

    private fun observeSmsReceiverForNumber(phoneNumber: String?) {
        smsProvider.observeSmsReceiverForNumber(phoneNumber, this@OtpPresenter)
    }

    private fun sendOtpRequest() {
        viewModel.sendOtpRequest()
    }

    override fun onViewStateChanged(state: OtpViewState) {
        super.onViewStateChanged(state)
        view.render(state)
    }

    override fun handleSuccessEvent(successResult: SuccessResult) {
        // Cleared before dispatch, so any success re-enables confirmation, including result types
        // that match neither branch.
        isClicked = false
        when (successResult) {
            is OtpSuccessResult -> {
                router.previousScreen()
            }
            is OtpResendSuccessResult -> {
                view.blockResendButtonIfNeeded()
            }
        }
    }

    override fun handleErrorEvent(errorResult: ErrorResult) {
        isClicked = false
        // An invalid token keeps the user on the screen and marks the code wrong; any other
        // OtpErrorResult leaves the screen and then gets base handling.
        if (errorResult is OtpInvalidTokenErrorResult) {
            super.handleErrorEvent(errorResult)
            view.wrongCode()
        } else if (errorResult is OtpErrorResult) {
            router.previousScreen()
            super.handleErrorEvent(errorResult)
        }
        // Runs for every error, including types neither branch matches, which get no other
        // handling here.
        view.showConfirmButton()
    }

    override fun setCodeOTP(code: String) {
        viewModel.setCodeOtp(code)
        // If isClicked is still set, the auto confirm is dropped, yet autoVerifyOtpCode is already
        // true, so later codes will not retry it.
        if (getOtpConfirmationType() == OtpConfirmationType.AUTO && !autoVerifyOtpCode) {
            autoVerifyOtpCode = true
            confirmOtp()
        }
    }

    /**
     * These getters read otpInputOptions on each call and store nothing.
     */
    override fun getTitleResId(): Int? {
        return viewModel.otpInputOptions.title
    }

    override fun getHeaderResId(): Int? {
        return viewModel.otpInputOptions.headerText
    }

    override fun getImageResId(): Int? {
        return viewModel.otpInputOptions.headerImage
    }

    override fun getButtonTextResId(): Int? {
        return viewModel.otpInputOptions.buttonText
    }

    override fun getOtpConfirmationType(): OtpConfirmationType {
        return viewModel.otpInputOptions.confirmationType
    }

    override fun getResendCodeTimeInSeconds(): Int? {
        return viewModel.otpInputOptions.resendCodeTimeInSeconds
    }

    override fun onSmsUserConsentSuccess() {
        ClmLogger.log("OtpPresenter:onSmsUserConsentSuccess")
    }

    override fun onSmsUserConsentCancelled() {
        ClmLogger.log("OtpPresenter:onSmsUserConsentCancelled")
    }

    override fun onSmsUserConsentFailure(exception: Throwable) {
        ClmLogger.log("OtpPresenter:onSmsUserConsentCancelled:${exception.localizedMessage}")
    }

    override fun onTimeout() {
        ClmLogger.log("OtpPresenter:onTimeout")
    }

    override fun onSmsReceived(message: String?) {
        // Only the first match of the view model's regex is handed to the view, split into single
        // characters; a null message or no match changes nothing.
        if (message != null && viewModel.otpRegex.containsMatchIn(message)) {
            val otp = viewModel.otpRegex.find(message)?.value ?: ""
            view.updateView(otp.toCharArray())
        }
    }

    override fun onSmsMaybeFailure() {
        ClmLogger.log("OtpPresenter:onSmsMaybeFailure")
    }

}
