package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.member.presentation.tier.EkoTierScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** The member's tiers (the More header's status button), pushed right to left. */
object TIERS_SCREEN :
        EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoTierScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
