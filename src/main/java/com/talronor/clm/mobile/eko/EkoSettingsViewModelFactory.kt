/*
 * Gives the settings screen its EkoSettingsViewModel for the fragment passed in, through the core
 * viewModelOf helper. The module also serves this view model as SettingsContract.SettingViewModel.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.settings.EkoSettingsViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object EkoSettingsViewModelFactory : (BindingKodein, Fragment) -> EkoSettingsViewModel {
    override fun invoke(manager: BindingKodein, fragment: Fragment): EkoSettingsViewModel {
        return fragment.viewModelOf(EkoSettingsViewModel::class.java)
    }
}
