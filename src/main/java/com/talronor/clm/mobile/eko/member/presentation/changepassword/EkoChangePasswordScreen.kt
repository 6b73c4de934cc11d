/*
 * This view passes every edit in the three password fields to the presenter and works out the send
 * button's state locally. onFinishInflate binds the layouts, masks the fields and subscribes to
 * their changes, and inject obtains the presenter. render stores the reset flag and the policies,
 * which validate and the new-password listener read later. The text listeners call the presenter,
 * so no edit may reach them before inject has set it.
 */
package com.talronor.clm.mobile.eko.member.presentation.changepassword

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenChangePasswordEkoBinding
import com.talronor.clm.mobile.eko.databinding.ViewPasswordEkoBinding
import com.talronor.clm.mobile.eko.login.isMetBy
import com.talronor.clm.mobile.eko.login.renderPolicies
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.MemberContract
import io.reactivex.Observable

/**
 * eko's password change (screen_change_password_eko), after the core's ChangePasswordScreen: the
 * current password (hidden in the reset flows, which show a header instead), the new one twice with
 * the server's policies ticked as they are met. The button is enabled while every field is filled,
 * every policy met and the new password confirmed; a new password equal to the current one turns
 * the toolbar red and marks the field.
 */
class EkoChangePasswordScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MemberContract.ChangePasswordView {

    override lateinit var presenter: MemberContract.ChangePasswordPresenter
    private lateinit var binding: ScreenChangePasswordEkoBinding
    private lateinit var passwordBinding: ViewPasswordEkoBinding
    /**
     * These are the last policies from render. Until the first render the list is empty, so every
     * password passes the policy check.
     */
    private var policies: List<PasswordPolicy> = emptyList()
    /**
     * This is true when any of the three reset flags is set. While it is true, the current
     * password is neither shown nor required by validate.
     */
    private var isResetPassword = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenChangePasswordEkoBinding.bind(this)
        // The password block is inflated into passwordLayout and attached to it, so its fields
        // exist before the subscriptions below are made.
        passwordBinding = ViewPasswordEkoBinding.inflate(LayoutInflater.from(context), binding.passwordLayout, true)
        with(binding.toolbar) {
            setTitle(R.string.labels_cma_member_account_edit_password)
            hideBackButton()
            setFirstRightCustomIcon(context.getDrawable(R.drawable.close_button_3))
            setOnFirstRightIconClick {
                // A reset flow closes to the refresh login instead of the previous screen.
                val router = injector(context).instance<Architecture.Router>()
                if (isResetPassword) router.routeToRefreshLoginScreen() else router.previousScreen()
            }
        }
        with(passwordBinding) {
            listOf(currentPassword, passwordEkoEditText, confirmPasswordEditText).forEach {
                it.editText.transformationMethod = PasswordTransformationMethod()
            }
            textChanges(currentPassword).subscribe { presenter.oldPasswordChanged(it); validate() }
            textChanges(passwordEkoEditText).subscribe {
                presenter.newPasswordChanged(it)
                // The policies are redrawn against the trimmed text on every edit, so the ticks
                // follow typing without waiting for the next render.
                passwordPolicyList.renderPolicies(policies, it)
                validate()
            }
            textChanges(confirmPasswordEditText).subscribe { presenter.confirmNewPasswordChanged(it); validate() }
        }
        // This runs once after the wiring so the button starts disabled: the fields are empty and
        // the flag is still false, so valid comes out false.
        validate()
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).with(Pair<MemberContract.ChangePasswordView, Fragment>(this, fragment)).instance()
    }

    override fun onChangePasswordPressed(): Observable<Any> = RxView.clicks(binding.setPasswordButton)

    override fun render(state: MemberContract.ChangePasswordViewState) {
        // Any one flag is enough. For example, isResetPasswordAfterLogin alone hides the
        // current-password field, shows the header and removes the current password from
        // validate's conditions.
        isResetPassword = state.isResetPassword || state.isResetPasswordAfterLogin || state.isResetPasswordAfterRefreshExpiration
        passwordBinding.currentPasswordRoot.visibility = if (isResetPassword) View.GONE else View.VISIBLE
        binding.resetPasswordHeader.visibility = if (isResetPassword) View.VISIBLE else View.GONE
        policies = state.passwordPolicyList
        // The policies are redrawn here too, because they may arrive after the user has already
        // typed a new password.
        passwordBinding.passwordPolicyList.renderPolicies(policies, text(passwordBinding.passwordEkoEditText))
        with(binding.toolbar) {
            if (state.isSamAsOldPassword) {
                setBackgroundImage(context.getDrawable(R.drawable.red_background))
                showBackgroundImage()
                passwordBinding.passwordEkoEditText.setErrorText(context.getString(R.string.labels_cma_member_same_password))
                passwordBinding.passwordEkoEditText.setState(EkoEditText.ViewState.ERROR)
            } else {
                hideBackgroundImage()
                // Only an ERROR state is cleared, back to FILLED. Any other state the field holds
                // is left as it is.
                if (passwordBinding.passwordEkoEditText.state == EkoEditText.ViewState.ERROR) {
                    passwordBinding.passwordEkoEditText.setState(EkoEditText.ViewState.FILLED)
                }
            }
        }
        // The reset flag and the policies may both have changed, so the button state is computed
        // again.
        validate()
    }

    /**
     * Example: outside a reset, with current "old", new "Abc12345" meeting every policy and
     * confirm "Abc12345 ", trimming makes the two equal and the button is enabled. With the
     * current field empty, it stays disabled.
     */
    private fun validate() = with(passwordBinding) {
        val password = text(passwordEkoEditText)
        val valid = (isResetPassword || text(currentPassword).isNotEmpty()) && password.isNotEmpty() &&
            policies.all { it.isMetBy(password) } && password == text(confirmPasswordEditText)
        binding.setPasswordButton.apply { if (valid) setButtonEnabled() else setButtonDisabled() }
    }

    /**
     * The text is trimmed, so leading or trailing spaces never count toward emptiness, the
     * policies or the confirmation match.
     */
    private fun text(input: EkoEditText) = input.editText.text.toString().trim()

    /**
     * skipInitialValue drops the emission made on subscribe, so only later edits reach the
     * presenter.
     */
    private fun textChanges(input: EkoEditText) =
        // after EkoEditText's own settling of its state, so an error set by the presenter stays
        RxTextView.afterTextChangeEvents(input.editText).skipInitialValue().map { it.editable()?.toString().orEmpty().trim() }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_change_password_eko)
    }
}
