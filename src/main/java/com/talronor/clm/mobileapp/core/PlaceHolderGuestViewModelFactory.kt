/*
 * Binds the guest placeholder view model as a factory on a fragment, created through viewModelOf
 * with a view state taken from the fragment's arguments, or a default guest-login state otherwise.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestContract
import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.*

internal val PlaceHolderGuestViewModelFactory = Kodein.Module {
    // The is check is false for a missing bundle, a missing entry or an entry of another type, so
    // all three use the default.
    bind<PlaceHolderGuestContract.PlaceHolderGuestViewModel>() with factory { fragment: Fragment ->
        if (fragment.arguments?.get(BaseFragment.OBJECT_ID) is PlaceHolderGuestContract.PlaceHolderGuestViewState) {
            fragment.viewModelOf(
                PlaceHolderGuestViewModel::class.java,
                fragment.arguments?.get(BaseFragment.OBJECT_ID) as PlaceHolderGuestContract.PlaceHolderGuestViewState
            )
        } else {
            // Default state: login title and description strings, null second value, and the
            // search empty-state drawable.
            fragment.viewModelOf(
                PlaceHolderGuestViewModel::class.java,
                PlaceHolderGuestContract.PlaceHolderGuestViewState(
                    R.string.labels_cma_core_quest_login,
                    null,
                    R.string.labels_cma_core_quest_login_description,
                    R.drawable.empty_state_search
                )
            )
        }
    }
}
