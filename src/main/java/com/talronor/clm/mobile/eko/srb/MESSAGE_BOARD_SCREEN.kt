package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageBoardScreen
import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** The message board, opened from the dashboard header's envelope. */
object MESSAGE_BOARD_SCREEN : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoMessageBoardScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))

/** One message; the argument is the message's id. */
object MESSAGE_DETAILS_SCREEN : EkoSrbScreen(Architecture.Navigator.NavigationScreen(EkoMessageDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
