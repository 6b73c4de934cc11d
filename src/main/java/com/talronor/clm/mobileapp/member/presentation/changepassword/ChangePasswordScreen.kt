/*
 * Drives a change-password screen built on ConstraintLayout. After inflation it binds the layout,
 * sets up the toolbar and disables the submit button. The presenter then pushes states through
 * render. On the first suitable render, the screen builds the password input view and forwards
 * every text edit to the presenter. It can also show a result dialog and recompute the button
 * state from the Boolean validity streams gathered in observableList. inject must run before
 * render, because render relies on the presenter, dialog and fragment that inject assigns.
 */
package com.talronor.clm.mobileapp.member.presentation.changepassword

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.toolbar.ToolbarContract
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.components.CLMEditText
import com.talronor.clm.mobileapp.core.util.components.CLMFieldRequiredValidator
import com.talronor.clm.mobileapp.core.util.components.CLMPasswordView
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.R
import com.talronor.clm.mobileapp.member.databinding.ScreenChangePasswordBinding
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

open class ChangePasswordScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MemberContract.ChangePasswordView {

    override lateinit var presenter: MemberContract.ChangePasswordPresenter
    private lateinit var dialog: Dialog
    private lateinit var fragment: BaseFragment

    private lateinit var binding: ScreenChangePasswordBinding

    /**
     * Holds the most recent non-empty policy list; an empty state list leaves it unchanged.
     */
    protected var passwordPolicies: List<PasswordPolicy> = emptyList()

    /**
     * Once true, render stops calling renderPolicy, so policies are applied a single time.
     */
    protected var isPolicyReady = false
    /**
     * Recomputed on every render; it picks the close-icon route and hides the current-password
     * field when true.
     */
    protected var isResetPassword = false
    val observableList = arrayListOf<Observable<Boolean>>()
    /**
     * Stays null until the first renderPolicy; once set, it keeps later calls from subscribing or
     * adding the view again.
     */
    private var policyView: CLMPasswordView? = null
    private var validDisposable: Disposable? = null
    /**
     * showWarning finds the password view by this tag, so it must match the tag set in
     * renderPolicy.
     */
    val tagLayout = "passwordPolicyLayout"
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before the toolbar setup below and before any later access to
        // passwordButton.
        binding = ScreenChangePasswordBinding.bind(this)

        with(binding) {
            toolbar.setTitle(
                context.getString(R.string.labels_cma_member_account_edit_password),
                TextView.BufferType.NORMAL
            )
            toolbar.hideBackgroundImage()
            toolbar.hideBackButton()
            toolbar.setState(ToolbarContract.State.DEFAULT)
            // In reset flows, closing goes to the refresh-login screen instead of back, because
            // the user has no usable password yet.
            toolbar.setOnFirstRightIconClick {
                if (isResetPassword) {
                    injector(context).instance<Architecture.Router>().routeToRefreshLoginScreen()
                } else {
                    injector(context).instance<Architecture.Router>().previousScreen()
                }
            }
            toolbar.setFirstRightCustomIcon(
                context.getDrawable(
                    com.talronor.clm.mobileapp.core.R.drawable.close_button_3
                )
            )
        }
        // The button starts disabled at half opacity until the combined validators first report
        // valid.
        setDoneButtonActive(false)
    }

    protected fun inputText(textView: CLMEditText): Observable<String> {
        // skipInitialValue stops subscription from sending the field's starting text to the
        // presenter as if the user had typed it.
        return RxTextView.textChanges(textView.editInputText).skipInitialValue().map {
            it.toString()
        }
    }

    override fun onChangePasswordPressed(): Observable<Any> {
        return RxView.clicks(binding.passwordButton)
    }

    protected fun setDoneButtonActive(enabled: Boolean) {
        binding.passwordButton.isEnabled = enabled
        if (enabled) {
            binding.passwordButton.alpha=1f
        } else {
            binding.passwordButton.alpha=0.5f
        }

    }

    protected open fun renderPolicy(state: MemberContract.ChangePasswordViewState) {
        // Reuses the view from an earlier call whose state had no policies, so only one password
        // view ever exists.
        val passwordView = policyView ?: CLMPasswordView(context)

        passwordView.setValidPasswordVisible(false)
        passwordView.setCurrentPasswordVisible(!isResetPassword)
        // With an empty list, isPolicyReady stays false and the next render tries again on the
        // same view.
        if (state.passwordPolicyList.isNotEmpty()) {
            passwordPolicies = state.passwordPolicyList
            passwordView.setPasswordPolicyList(
                state.passwordPolicyList
            )
            observableList.add(passwordView.validChanges())

            isPolicyReady = true
        }

        // A retry stops here, after applying policies, so text listeners and the required
        // validator are attached only once.
        if (policyView != null) return
        policyView = passwordView

        inputText(passwordView.currentPasswordEditText).subscribe { presenter.oldPasswordChanged(it) }
        inputText(passwordView.passwordEditText).subscribe { presenter.newPasswordChanged(it) }
        inputText(passwordView.confirmEditText).subscribe { presenter.confirmNewPasswordChanged(it) }
        // Adds a required-field check on the new password alongside the policy validity stream.
        observableList.add(
            CLMFieldRequiredValidator().attachTo(passwordView.passwordEditText)
        )
        passwordView.tag = tagLayout
        binding.passwordLayout.addView(passwordView)
    }

    private fun renderDialog(state: MemberContract.ChangePasswordViewState) {
        dialog.setTitle(state.textDialog)
        // The content is rebuilt on each call, so the description always reflects the current
        // state's text.
        dialog.setContentView(R.layout.change_password_dialog)

        dialog.findViewById<TextView>(R.id.description).text = state.textDialog

        dialog.findViewById<View>(R.id.okBtn).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setOnDismissListener {
            if (state.isSuccessChangePassword) {
                if (!state.isResetPasswordAfterLogin && !state.isResetPasswordAfterRefreshExpiration) {
                    fragment.requireActivity().onBackPressed()
                } else {
                    presenter.navigateToDashboard()
                }
            }
            // Marks the state's dialog as consumed, so re-rendering the same state will not show
            // it again.
            state.showDialog = false
        }
        // Prevents a second show while a render repeats with the dialog already open.
        if (!dialog.isShowing) dialog.show()
    }

    override fun render(state: MemberContract.ChangePasswordViewState) {
        if (state.isSamAsOldPassword) {
            showWarning()
        }
        // For example, a state with only isResetPasswordAfterLogin true still counts as a reset.
        isResetPassword =
            state.isResetPassword || state.isResetPasswordAfterLogin || state.isResetPasswordAfterRefreshExpiration
        // The password view is built once; policies are applied on the first render whose state
        // carries a non-empty policy list, and isPolicyReady is set only then.
        if (!isPolicyReady) {
            renderPolicy(state)
        }
        if (state.showDialog) {
            renderDialog(state)
        }

        // The button is enabled only when every validator reports a valid value
        validDisposable?.dispose()
        // combineLatest emits only after every source has emitted once. For example, policy-valid
        // true with required false gives false, which disables the button.
        validDisposable = Observable.combineLatest(
            observableList,
            Function<Array<Any>, Boolean> { values ->
                val list = values.map { it as Boolean }
                // No validators means nothing can vouch for the input, so the button is explicitly
                // disabled.
                if (list.isEmpty()) {
                    setDoneButtonActive(false)
                }
                list.all { it }
            }
        ).subscribe {
            setDoneButtonActive(
                it
            )
        }
    }

    open fun showWarning() {
        binding.toolbar.setBackgroundImage(context.getDrawable(R.drawable.red_background))
        // Depends on renderPolicy having already added the tagged view to the layout.
        findViewWithTag<CLMPasswordView>(tagLayout).setInputError(true)
        binding.toolbar.showBackgroundImage()
    }

    override fun inject(fragment: BaseFragment) {
        // The presenter is resolved with this view and its fragment as a pair, tying it to both.
        presenter =
            injector(context).with(Pair<MemberContract.ChangePasswordView, androidx.fragment.app.Fragment>(this, fragment)).instance()
        // The dialog is created with the fragment's context, so inject must come before any render
        // that shows a dialog.
        dialog = Dialog(fragment.requireContext())
        this.fragment = fragment
    }

    companion object {
        /**
         * The navigation point for this screen, identified by its layout.
         */
        val ENTRY =
            Architecture.Navigator.NavigationPoint(
                R.layout.screen_change_password
            )
    }
}
