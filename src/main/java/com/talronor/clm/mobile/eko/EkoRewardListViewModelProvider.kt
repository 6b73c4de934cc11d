/*
 * Obtains EkoRewardListViewModel through viewModelOf on the fragment's host activity, passing the
 * OBJECT_ID argument, or an empty string when arguments or that key are absent.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardListViewModel
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object EkoRewardListViewModelProvider : (BindingKodein, Fragment) -> EkoRewardListViewModel {

    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so only call
     * this after attachment.
     */
    override fun invoke(kodein: BindingKodein, fragment: Fragment): EkoRewardListViewModel =
        fragment.requireActivity().viewModelOf(
            EkoRewardListViewModel::class.java,
            fragment.arguments?.getString(BaseFragment.OBJECT_ID).orEmpty()
        )
}
