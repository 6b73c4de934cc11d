/*
 * Builds the reset-password form and exposes its inputs as streams to EkoResetPasswordPresenter.
 * onFinishInflate binds the layout, inflates the password block into passwordView, hides its
 * current-password part, masks both password fields and starts with the button disabled. inject
 * then gets the view model, router and event handler, and creates the presenter, which subscribes
 * to the streams. The presenter sends back the policy ticks, the mismatch error and the button
 * state through render, showPasswordMismatch and setActionButtonEnabled.
 */
package com.talronor.clm.mobile.eko.login

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenResetPasswordEkoBinding
import com.talronor.clm.mobile.eko.databinding.ViewPasswordEkoBinding
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable

/**
 * eko's password reset (screen_reset_password_eko): the mobile, the new password twice (view_password_eko,
 * without the current one) with the server's policies, each ticked once the new password meets it.
 */
class EkoResetPasswordScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoResetPasswordPresenter>, BaseView {

    override lateinit var presenter: EkoResetPasswordPresenter
    private lateinit var binding: ScreenResetPasswordEkoBinding
    private lateinit var passwordBinding: ViewPasswordEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenResetPasswordEkoBinding.bind(this)
        // Passing true attaches the inflated password block inside passwordView.
        passwordBinding = ViewPasswordEkoBinding.inflate(LayoutInflater.from(context), binding.passwordView, true)
        binding.toolbar.setTitle(R.string.labels_reset_password_title)
        // A reset has no current password, so that field is hidden.
        passwordBinding.currentPasswordRoot.visibility = View.GONE
        listOf(passwordBinding.passwordEkoEditText, passwordBinding.confirmPasswordEditText).forEach {
            it.editText.transformationMethod = PasswordTransformationMethod()
        }
        // The button stays disabled until the presenter's validation enables it.
        setActionButtonEnabled(false)
    }

    override fun inject(fragment: BaseFragment) {
        // The view model is scoped to the fragment through ViewModelProvider.
        val viewModel = ViewModelProvider(fragment)[EkoResetPasswordViewModel::class.java]
        val router = injector(context).instance<Architecture.Router>()
        val uiEventHandler = injector(context).with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        presenter = EkoResetPasswordPresenter(this, viewModel, router, uiEventHandler)
    }

    /**
     * Each of these streams emits the trimmed text of one field after every change.
     */
    fun mobileChanged(): Observable<String> = textChanges(binding.resetPasswordMobile)

    fun newPasswordChanged(): Observable<String> = textChanges(passwordBinding.passwordEkoEditText)

    fun confirmNewPasswordChanged(): Observable<String> = textChanges(passwordBinding.confirmPasswordEditText)

    fun resetPasswordPressed(): Observable<Any> = RxView.clicks(binding.passwordRecovery)

    /**
     * skipInitialValue drops the event sent on subscribe, so the view model only hears real edits.
     * Values are trimmed, so " abc " becomes "abc".
     */
    private fun textChanges(input: EkoEditText) =
        // after EkoEditText's own settling of its state, so an error set by the presenter stays
        RxTextView.afterTextChangeEvents(input.editText).skipInitialValue().map { it.editable()?.toString().orEmpty().trim() }

    fun render(state: EkoResetPasswordViewState) {
        // The policies are checked against the trimmed text read straight from the new-password
        // field, not against the state.
        passwordBinding.passwordPolicyList.renderPolicies(state.passwordPolicyList, passwordBinding.passwordEkoEditText.editText.text.toString().trim())
    }

    /** The confirmation differs from the new password. */
    fun showPasswordMismatch(mismatch: Boolean) {
        passwordBinding.confirmPasswordEditText.apply {
            // On a mismatch, the error text is set before the ERROR state. Otherwise only an ERROR
            // state is changed to FILLED, and any other state is left alone.
            if (mismatch) {
                setErrorText(context.getString(R.string.labels_reset_password_passwords_differ))
                setState(EkoEditText.ViewState.ERROR)
            } else if (state == EkoEditText.ViewState.ERROR) {
                setState(EkoEditText.ViewState.FILLED)
            }
        }
    }

    fun setActionButtonEnabled(enabled: Boolean) {
        // Enabling and disabling go through the project's button extensions.
        binding.passwordRecovery.apply { if (enabled) setButtonEnabled() else setButtonDisabled() }
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_reset_password_eko)
    }
}
