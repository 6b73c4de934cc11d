package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.member.presentation.requestIdentifier.EkoRequestIdentifierScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** Add loyalty card (My account's card row, the virtual card panel), pushed right to left. */
object REQUEST_IDENTIFIER_SCREEN :
        EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoRequestIdentifierScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
