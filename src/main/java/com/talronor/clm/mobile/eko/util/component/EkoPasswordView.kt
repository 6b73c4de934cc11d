package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy
import com.talronor.clm.mobileapp.core.util.components.CLMLabel

/**
 * A password input with the password policies listed under it; [meetsPolicies] tells whether the
 * typed password matches every policy's pattern.
 */
class EkoPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : EkoEditText(context, attrs, defStyle) {

    private var policies: List<PasswordPolicy> = emptyList()

    fun setPolicies(policies: List<PasswordPolicy>) {
        this.policies = policies
        policies.forEach { policy -> addView(CLMLabel(context).apply { text = policy.name }) }
    }

    fun meetsPolicies(): Boolean {
        val password = editText.text.toString()
        return policies.all { policy -> policy.regexp?.let { Regex(it).containsMatchIn(password) } != false }
    }
}
