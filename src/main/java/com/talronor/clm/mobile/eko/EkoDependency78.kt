/*
 * Supplies EkoMyAccountViewModel for a Fragment by passing the fragment and the view-model class
 * to viewModelOf. The Kodein binding itself is never consulted.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.member.presentation.myaccount.EkoMyAccountViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

@Suppress("ClassName")
object EkoDependency78 : (BindingKodein, Fragment) -> EkoMyAccountViewModel {
    override fun invoke(binding: BindingKodein, fragment: Fragment): EkoMyAccountViewModel = viewModelOf(fragment, EkoMyAccountViewModel::class.java)
}
