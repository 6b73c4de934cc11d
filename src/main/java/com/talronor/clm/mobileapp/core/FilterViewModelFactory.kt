/*
 * Binds the filter view model as a factory on a fragment, built through viewModelOf from the
 * FilterOptions stored under BaseFragment.OBJECT_ID in its arguments.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.filter.FilterViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.*

internal val FilterViewModelFactory = Kodein.Module {
    // A missing argument makes the non-null cast throw.
    bind<FilterContract.FilterViewModel>() with factory { fragment: Fragment ->
        fragment.viewModelOf(
            FilterViewModel::class.java,
            fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as FilterContract.FilterOptions
        )
    }
}
