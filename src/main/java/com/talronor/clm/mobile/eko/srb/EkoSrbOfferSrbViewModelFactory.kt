/*
 * Creates the offer SRB view model for a fragment, parameterised by an integer taken from the
 * fragment's arguments.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.srb.offer.OfferSrbViewModel
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

object EkoSrbOfferSrbViewModelFactory : (BindingKodein, Fragment) -> OfferSrbViewModel {
    override fun invoke(factory: BindingKodein, fragment: Fragment): OfferSrbViewModel {
        CLMFilterPredicate()
        // The integer is the fragment's ARG_ADAPTER argument. The arguments bundle must be set or
        // !! throws, while a missing ARG_ADAPTER entry yields 0.
        return fragment.viewModelOf(OfferSrbViewModel::class.java, fragment.arguments!!.getInt(BaseFragment.ARG_ADAPTER, 0))
    }
}
