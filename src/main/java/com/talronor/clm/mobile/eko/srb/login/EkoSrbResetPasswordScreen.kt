/*
 * Reset-password view for the login flow: a ConstraintLayout that binds its inflated layout, gets
 * its presenter from the injector using itself and the hosting fragment, and exposes click and
 * email-text streams for that presenter. The presenter replies through render, the button toggle
 * and hideKeyboard. onFinishInflate must run before any of these, since they all read the binding
 * it sets.
 */
package com.talronor.clm.mobile.eko.srb.login

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenResetPasswordSrbBinding
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.login.LoginContract
import com.talronor.clm.mobileapp.login.presentation.ResetPasswordScreen
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

/**
 * Must be inflated from XML: the nullable attrs is asserted non-null, so creating the view in code
 * without attrs throws.
 */
class EkoSrbResetPasswordScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs!!, defStyleAttr), LoginContract.ResetPasswordView {

    /**
     * Set in onFinishInflate; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenResetPasswordSrbBinding
    override lateinit var presenter: LoginContract.ResetPasswordPresenter

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_reset_password_srb)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ScreenResetPasswordSrbBinding.bind(this)

        binding.toolbar.setTitle(R.string.labels_reset_password_title)
        // The recovery button starts disabled until the presenter calls
        // setActionButtonEnabled(true).
        setActionButtonEnabled(false)
    }

    override fun init() {
        super<LoginContract.ResetPasswordView>.init()
    }

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)

        val container = context.injector()
        val thisView = this as LoginContract.ResetPasswordView
        val presenterInstance = Pair<LoginContract.ResetPasswordView, Fragment>(thisView, fragment)
        // The view and fragment pair is the factory argument, so each injected presenter is tied
        // to this view and its host.
        presenter = container.with(presenterInstance).instance()
    }

    override fun resetPasswordPressed(): Observable<Any> {
        // Each click also moves focus to the toolbar, taking it off the email field.
        return RxView.clicks(binding.passwordRecovery)
            .doOnNext { requestToolbarFocus() }
    }

    override fun emailChanged(): Observable<String> {
        // skipInitialValue stops an emission of the current text on subscribe, so only edits reach
        // the presenter.
        return RxTextView.textChanges(binding.resetPasswordMail.editText)
            .skipInitialValue()
            .map { it.toString().trim() }
    }

    private fun requestToolbarFocus() {
        binding.toolbar.requestFocus()
    }

    override fun render(state: ResetPasswordScreen.ResetPasswordViewState) {
        // A valid state does nothing here, so an error already shown is not cleared by render.
        if (!state.isValidEmail) {
            showMailError()
        }
    }

    private fun showMailError() {
        binding.resetPasswordMail.apply {
            errorText.text = context.getString(R.string.labels_reset_password_email_error)
            setState(EkoEditText.ViewState.ERROR)
        }
    }

    override fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    override fun setActionButtonEnabled(enabled: Boolean) {
        binding.passwordRecovery.apply { if (enabled) this.setButtonEnabled() else this.setButtonDisabled() }
    }

    fun setHintLogin(state: ResetPasswordScreen.ResetPasswordViewState) {
    }

    override fun showToolbar() {
    }
}
