/*
 * Obtains the EkoLocationViewModel through viewModelOf on the fragment's host activity rather than
 * on the fragment itself.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.location.EkoLocationViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein
import kotlin.jvm.functions.Function2

internal object EkoLocationViewModelFactory :
    Function2<BindingKodein, Fragment, EkoLocationViewModel> {
    override fun invoke(kodein: BindingKodein, fragment: Fragment): EkoLocationViewModel {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val activity = fragment.requireActivity()
        return activity.viewModelOf(EkoLocationViewModel::class.java)
    }
}
