/*
 * Kodein type token used to resolve the SettingsPresenter that the Eko settings screen uses.
 */
package com.talronor.clm.mobile.eko.settings

import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.github.salomonbrys.kodein.TypeReference

internal class SettingsPresenterTypeReference : TypeReference<SettingsContract.SettingsPresenter>()
