/*
 * Returns the EkoSrbRootViewModel scoped to the activity, so every fragment in that activity
 * asking for it shares one instance.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object EkoSrbRootViewModelFactory : (BindingKodein, FragmentActivity) -> EkoSrbRootViewModel {

    override fun invoke(provider: BindingKodein, activity: FragmentActivity): EkoSrbRootViewModel {
        return ViewModelProviders.of(activity)[EkoSrbRootViewModel::class.java]
    }
}
