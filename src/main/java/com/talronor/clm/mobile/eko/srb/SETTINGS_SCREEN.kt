package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.settings.EkoSrbSettingsScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** The srb settings (More, position 1; My account's settings route), pushed right to left. */
object SETTINGS_SCREEN :
        EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoSrbSettingsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
