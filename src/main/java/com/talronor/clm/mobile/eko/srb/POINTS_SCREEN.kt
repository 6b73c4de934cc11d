/*
 * Declares the points navigation targets. The points screen is eko's, while the transfer screen is
 * srb's own. Both stay on the back stack and slide in from the right.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.points.EkoPointsScreen
import com.talronor.clm.mobile.eko.srb.points.transfer.EkoSrbTransferPointsScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

/** The points screen (More menu) and the transfer of points opened from it. */
object POINTS_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(EkoPointsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)
)

/**
 * The transfer of points is opened on top of the points screen and stays on the back stack, so
 * back returns to it.
 */
object TRANSFER_POINTS_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(EkoSrbTransferPointsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)
)
