/*
 * Custom view for the one-time code screen, wired by inject(). That call gets the presenter from
 * Kodein with this view and its fragment, applies any texts and image the presenter gives, shows
 * the masked phone from the fragment's options and starts passing each edit of the code to the
 * presenter. The presenter then drives the view through render, wrongCode, showConfirmButton,
 * updateView and blockResendButtonIfNeeded, and reads clicks from the three button streams.
 */
package com.talronor.clm.mobileapp.core.presentation.otp

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable

/**
 * The one-time code screen (screen_otp): the title, header, image and button text the options
 * give, the phone the code went to, the code field, and confirm, resend and cancel.
 */
class OtpScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OtpPresenterContract.OtpView {

    /**
     * Assigned only in inject; touching it earlier throws, as with any unset lateinit.
     */
    override lateinit var presenter: OtpPresenterContract.OtpPresenter
    /**
     * These look the view up on every access, so they need screen_otp to be inflated into this
     * layout.
     */
    private val code: EditText get() = findViewById(R.id.otpCode)
    private val confirm: CLMButton get() = findViewById(R.id.otpConfirm)
    private val resend: CLMButton get() = findViewById(R.id.otpResend)
    private val wrongCodeLabel: CLMLabel get() = findViewById(R.id.otpWrongCode)

    override fun inject(fragment: BaseFragment) {
        // The view and fragment pair is the factory argument Kodein uses to build the presenter.
        presenter = injector(context).with(Pair<OtpPresenterContract.OtpView, Fragment>(this, fragment)).instance<OtpPresenter>()
        // Each of these applies only when the presenter returns a resource; otherwise the layout's
        // own content stays.
        presenter.getTitleResId()?.let { findViewById<CLMLabel>(R.id.otpTitle).setText(it) }
        presenter.getHeaderResId()?.let { findViewById<CLMLabel>(R.id.otpHeader).setText(it) }
        presenter.getImageResId()?.let { findViewById<CLMTintableImageView>(R.id.otpImage).setImageResource(it) }
        presenter.getButtonTextResId()?.let { confirm.setText(it) }
        (fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? OtpPresenterContract.OTP_INPUT_OPTIONS)?.phone?.let {
            findViewById<CLMLabel>(R.id.otpPhone).text = context.getString(R.string.labels_otp_code_sent_to, it)
        }
        // The initial text is skipped, so only real edits reach the presenter; each edit also
        // hides the wrong-code message.
        RxTextView.textChanges(code).skipInitialValue().subscribe {
            wrongCodeLabel.visibility = View.GONE
            presenter.setCodeOTP(it.toString())
        }
    }

    override fun confirmButtonClicks(): Observable<Any> = RxView.clicks(confirm)

    override fun cancelButtonClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.otpCancel))

    override fun resendButtonClicks(): Observable<Any> = RxView.clicks(resend)

    override fun render(state: OtpPresenterContract.OtpViewState) {
        // Setting the text only when it differs keeps a render from firing textChanges and sending
        // the same code back to the presenter in a loop.
        if (code.text.toString() != state.code) code.setText(state.code)
    }

    override fun blockResendButtonIfNeeded() {
        // With no resend time the button stays enabled; for example, 30 seconds disables it and
        // re-enables it after 30000 ms.
        val seconds = presenter.getResendCodeTimeInSeconds() ?: return
        resend.isEnabled = false
        postDelayed({ resend.isEnabled = true }, seconds * 1000L)
    }

    override fun wrongCode() {
        wrongCodeLabel.visibility = View.VISIBLE
    }

    override fun showConfirmButton() {
        confirm.visibility = View.VISIBLE
    }

    override fun updateView(code: CharArray) {
        // Going through setText fires the text-change subscription, so the presenter also receives
        // the code read from the SMS.
        this.code.setText(String(code))
    }

    companion object {
        /**
         * The navigation point that opens this screen's layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_otp)
    }
}
