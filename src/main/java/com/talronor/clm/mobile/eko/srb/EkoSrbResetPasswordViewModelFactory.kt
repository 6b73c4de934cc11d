/*
 * Returns the EkoSrbResetPasswordViewModel scoped to the given fragment, so repeated lookups while
 * that fragment lives get the same instance instead of a new one.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.talronor.clm.mobile.eko.srb.login.EkoSrbResetPasswordViewModel
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object EkoSrbResetPasswordViewModelFactory : (BindingKodein, Fragment) -> EkoSrbResetPasswordViewModel {

    override fun invoke(provider: BindingKodein, fragment: Fragment): EkoSrbResetPasswordViewModel {
        return ViewModelProviders.of(fragment)[EkoSrbResetPasswordViewModel::class.java]
    }
}
