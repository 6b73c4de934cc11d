/*
 * Supplies EkoEditCustomerViewModel for a Fragment. It picks an identifier from the fragment's
 * arguments and passes it to viewModelOf along with the class.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.member.presentation.edit.EkoEditCustomerViewModel
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.bindings.BindingKodein

@Suppress("ClassName")
object EkoDependency79 : (BindingKodein, Fragment) -> EkoEditCustomerViewModel {
    override fun invoke(binding: BindingKodein, fragment: Fragment): EkoEditCustomerViewModel {
        // This is null when the fragment has no arguments or nothing is stored under OBJECT_ID,
        // and in that case the else branch runs.
        val route = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID)
        return if (route is MemberContract.MyAccountRoute) {
            // For a MyAccountRoute, the string template turns routeDetails into its text form, and
            // that text becomes the identifier.
            viewModelOf(fragment, EkoEditCustomerViewModel::class.java, "${route.routeDetails}")
        } else {
            // Otherwise the String stored under OBJECT_ID is used, falling back to an empty string
            // when the arguments or the key are absent.
            viewModelOf(fragment, EkoEditCustomerViewModel::class.java, fragment.arguments?.getString(BaseFragment.OBJECT_ID) ?: "")
        }
    }
}
