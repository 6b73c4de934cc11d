/*
 * Builds the settings presenter from a (screen, fragment) pair. The screen goes in directly, and
 * the fragment keys the settings view model lookup, which the module aliases to
 * EkoSettingsViewModel. The screen, cast to CustomView, also keys the UI event handler lookup, so
 * the screen passed in must implement CustomView or the cast throws.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.settings.EkoSettingsPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object EkoSettingsPresenterFactory : (BindingKodein, Pair<SettingsContract.Screen, Fragment>) -> EkoSettingsPresenter{
    override fun invoke(
        kodein: BindingKodein,
        dependency: Pair<SettingsContract.Screen, Fragment>
    ): EkoSettingsPresenter {
        return EkoSettingsPresenter(
            kodein.instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>(),
            kodein.instance<Architecture.Router>(), dependency.first,
            kodein.with(dependency.second).instance<SettingsContract.SettingViewModel>(),
            kodein.with(dependency.first as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        )
    }

}
