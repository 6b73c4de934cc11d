package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * The password fields of a change or a reset: the current password, the new one and its
 * confirmation, with the policies the new one must meet listed under them (each row ticked once met).
 * [validChanges] tells whether the new password meets every policy and is confirmed.
 */
class CLMPasswordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val currentPasswordEditText = passwordField(R.string.labels_cma_member_current_password)
    val passwordEditText = passwordField(R.string.labels_cma_member_new_password)
    val confirmEditText = passwordField(R.string.labels_cma_member_confirm_new_password)
    private val policyList = LinearLayout(context).apply { orientation = VERTICAL }
    private val validPassword = CLMLabel(context).apply { setText(R.string.labels_cma_member_valid_password) }
    private var policies: List<PasswordPolicy> = emptyList()

    init {
        orientation = VERTICAL
        listOf(currentPasswordEditText, passwordEditText, confirmEditText, policyList, validPassword).forEach { addView(it) }
        passwordEditText.setTextListenerWithBlank { renderPolicies() }
    }

    private fun passwordField(hint: Int) = CLMEditText(context).apply {
        editInputText.setHint(hint)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    fun setValidPasswordVisible(visible: Boolean) {
        validPassword.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCurrentPasswordVisible(visible: Boolean) {
        currentPasswordEditText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPasswordPolicyList(policies: List<PasswordPolicy>) {
        this.policies = policies
        policyList.removeAllViews()
        policies.forEach { policyList.addView(CLMLabel(context)) }
        renderPolicies()
    }

    /** The new password meets every policy and the confirmation repeats it: now, then on each edit. */
    fun validChanges(): Observable<Boolean> = Observable.combineLatest(
        RxTextView.textChanges(passwordEditText.editInputText),
        RxTextView.textChanges(confirmEditText.editInputText),
        BiFunction { password: CharSequence, confirm: CharSequence ->
            policies.all { meets(it, password.toString()) } && password.toString() == confirm.toString()
        })

    /** Marks the new password as refused (e.g. the same as the current one) until it is edited. */
    fun setInputError(error: Boolean) {
        passwordEditText.editInputText.error = if (error) context.getString(R.string.labels_cma_member_same_password) else null
    }

    private fun renderPolicies() {
        val password = passwordEditText.text
        policies.forEachIndexed { i, policy ->
            (policyList.getChildAt(i) as CLMLabel).apply {
                text = (if (meets(policy, password)) "✓ " else "• ") + policy.name.orEmpty()
                setTextColor(if (meets(policy, password)) Color.rgb(0, 128, 0) else Color.GRAY)
            }
        }
    }

    private fun meets(policy: PasswordPolicy, password: String) = policy.regexp?.toRegex()?.matches(password) ?: true
}
