package com.talronor.clm.mobile.eko.login

import android.view.View
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewPasswordPolicyListItemEkoBinding
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.PasswordPolicy

/** True when the password matches the policy's whole pattern (a policy without one is met). */
fun PasswordPolicy.isMetBy(password: String): Boolean = regexp?.let { Regex(it).matches(password) } ?: true

/** Lists the policies in eko's rows (view_password_policy_list_item_eko), each ticked once the password meets it. */
fun EkoListView.renderPolicies(policies: List<PasswordPolicy>, password: String) {
    setLayout(R.layout.view_password_policy_list_item_eko)
    render(object : Architecture.CLMListView.Renderable {
        override val size = policies.size

        override fun bindView(view: View, position: Int) {
            val row = ViewPasswordPolicyListItemEkoBinding.bind(view)
            row.passwordPolicyText.text = policies[position].name
            row.passwordPolicyImage.visibility = if (policies[position].isMetBy(password)) View.VISIBLE else View.INVISIBLE
        }
    })
}
