/*
 * Builds a login view on a ConstraintLayout that binds its child views once inflated, hands user
 * input (text changes and button clicks) to a presenter as RxJava observables, and redraws itself
 * from a LoginViewState in render. The presenter is resolved in inject from the injector, keyed by
 * this view paired with the hosting fragment. Every method reads the lateinit binding, so
 * onFinishInflate must have run first. Render writes the state's username and password back into
 * the fields, flags both fields on a wrong password, enables login only when both strings are
 * non-empty, and shows the biometric button only when three flags all hold.
 */
package com.talronor.clm.mobile.eko.srb.login

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenLoginSrbBinding
import com.talronor.clm.mobile.eko.util.component.EkoEditText.ViewState
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.setTextIfNotSame
import com.talronor.clm.mobileapp.login.LoginContract
import com.talronor.clm.mobileapp.login.LoginContract.LoginViewState
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

open class EkoSrbLoginScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LoginContract.LoginView {

    /**
     * Set only in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenLoginSrbBinding
    override lateinit var presenter: LoginContract.LoginPresenter


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenLoginSrbBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_login_title)
        initPasswordView()
    }

    private fun initPasswordView() = with(binding) {
        password.apply {
            // Moving focus to the toolbar takes it off the password field before the keyboard is
            // hidden.
            setOnImeClick {
                requestToolbarFocus()
                hideKeyboard()
            }

            // Toggles between masked and plain password text
            setOnIconClick {
                if (editText.transformationMethod is PasswordTransformationMethod) {
                    editText.transformationMethod = null
                    setInputIcon(ContextCompat.getDrawable(this@EkoSrbLoginScreen.context, R.drawable.ic_eye_off))
                } else {
                    editText.transformationMethod = PasswordTransformationMethod()
                    setInputIcon(ContextCompat.getDrawable(this@EkoSrbLoginScreen.context, R.drawable.ic_eye_on))
                }
                // Places the cursor after the last character once the transformation changes, e.g.
                // at index 6 for a six-character password.
                binding.password.editText.setSelection(password.editText.text.toString().length)
            }
        }
    }


    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // The Pair of this view and the fragment is the argument the injector resolves the
        // presenter with, so inject must run before the presenter is used.
        presenter = injector(context)
                .with(Pair<LoginContract.LoginView, Fragment>(this, fragment))
                .instance()
    }

    override fun resetPasswordPressed(): Observable<Any> {
        return RxView.clicks(binding.forgotPassword)
    }

    override fun biometricPressed(): Observable<Any> {
        return RxView.clicks(binding.biometric)
    }

    override fun render(state: LoginViewState) {
        setTextIfNotSame(binding.mail.editText, state.username)
        setTextIfNotSame(binding.password.editText, state.password)
        handlePasswordValidation(state)
        handleLoginButtonAbility(state)
        handleBiometricVisibility(state)
    }

    private fun requestToolbarFocus() {
        binding.toolbar.requestFocus()
    }

    private fun handleBiometricVisibility(state: LoginViewState) {
        // All three flags must be true; any false one sets GONE, which removes the button from
        // layout rather than leaving a blank gap.
        if (state.biometricPermission && state.supportBiometric && state.hasEncryptedPassword)
            binding.biometric.visibility = View.VISIBLE
        else
            binding.biometric.visibility = View.GONE
    }

    private fun handlePasswordValidation(state: LoginViewState) {
        // Only sets ERROR; a state with wrongPassword false leaves whatever state the fields
        // already have.
        if (state.wrongPassword) {
            binding.password.setState(ViewState.ERROR)
            binding.mail.setState(ViewState.ERROR)
        }
    }

    private fun handleLoginButtonAbility(state: LoginViewState) {
        // Password text emitted by passwordChanged is trimmed, so a value of only spaces arrives
        // here as "" and keeps the button disabled.
        if (state.username.isNotEmpty() && state.password.isNotEmpty())
            binding.login.setButtonEnabled()
        else
            binding.login.setButtonDisabled()
    }

    override fun viewName(): String {
        return "login screen"
    }

    override fun passwordChanged(): Observable<String> {
        // Without skipInitialValue, subscribing emits the current password text at once, unlike
        // loginChanged, which waits for the first edit.
        return RxTextView.textChanges(binding.password.editText)
            .map { it.toString().trim() }
    }

    override fun loginChanged(): Observable<String> {
        return RxTextView.textChanges(binding.mail.editText)
            .skipInitialValue()
            .map { it.toString().trim() }
    }

    override fun setHintLogin(state: LoginViewState) {

    }

    override fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The root view's window token lets the keyboard be hidden whichever field currently holds
        // focus.
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    override fun loginPressed(): Observable<Any> {
        return RxView.clicks(binding.login)
    }

    companion object {
        /**
         * Navigation point built from the screen_login_srb layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_login_srb)
    }
}
