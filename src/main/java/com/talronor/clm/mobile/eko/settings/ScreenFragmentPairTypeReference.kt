/*
 * Kodein type token for the screen and fragment pair passed when the settings presenter is built.
 */
package com.talronor.clm.mobile.eko.settings

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.github.salomonbrys.kodein.TypeReference

internal class ScreenFragmentPairTypeReference : TypeReference<Pair<SettingsContract.Screen, Fragment>>()
