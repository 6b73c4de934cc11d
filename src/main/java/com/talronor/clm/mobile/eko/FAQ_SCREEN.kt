/*
 * FAQ screen that the More screen's faq link opens: EkoFaqScreen's entry with BackstackOption.WITH
 * and a RIGHT_TO_LEFT transition. menuVisible is set to false explicitly, the same value as the
 * default.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.faq.EkoFaqScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object FAQ_SCREEN : EkoScreen(
    navigationScreen = NavigationScreen(
        navigationPoint = EkoFaqScreen.ENTRY,
        backstackOption = BackstackOption.WITH,
        transistionOption = TransistionOption.RIGHT_TO_LEFT
    ),
    menuVisible = false
)
