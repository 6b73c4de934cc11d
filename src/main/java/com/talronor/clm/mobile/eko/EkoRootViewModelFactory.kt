/*
 * Binds the root view model with a factory taking a FragmentActivity, and the presenter factory
 * calls it. ViewModelProviders scopes the instance to that activity, so repeated calls with the
 * same activity return the same EkoRootViewModel.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory

val EkoRootViewModelFactory = Kodein.Module {
    bind<EkoArchitecture.EkoRootViewModel>() with factory { activity: FragmentActivity ->
        ViewModelProviders.of(activity).get(EkoRootViewModel::class.java)
    }
}
