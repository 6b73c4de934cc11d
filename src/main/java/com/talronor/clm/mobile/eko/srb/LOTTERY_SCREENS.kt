/*
 * Declares the lottery navigation targets. Every one stays on the back stack and slides in from
 * the right, so they differ only in the screen entry they open. The list uses srb's own lotteries
 * screen, while the details and outcome targets use eko's lottery screens.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.lottery.details.EkoLotteryDetailsScreen
import com.talronor.clm.mobile.eko.lottery.details.lost.EkoLotteryLostScreen
import com.talronor.clm.mobile.eko.lottery.details.won.EkoLotteryWonScreen
import com.talronor.clm.mobile.eko.srb.lottery.EkoSrbLotteriesScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.redemption.lottery.presentation.register.LotteryRegisterScreen

/** The lotteries' screens: the list, a lottery's details, and the outcome screens of joining it. */
object LOTTERY_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(EkoSrbLotteriesScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)
)

/**
 * One lottery's details, the screen from which joining starts.
 */
object LOTTERY_DETAILS_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(EkoLotteryDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)
)

/**
 * Registration is the only lottery target that opens the shared redemption module's screen rather
 * than an eko or srb one.
 */
object LOTTERY_REGISTER_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(LotteryRegisterScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)
)

/**
 * The outcome of a winning draw.
 */
object LOTTERY_WON_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(EkoLotteryWonScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)
)

/**
 * The outcome of a losing draw, a separate screen from the winning one.
 */
object LOTTERY_LOST_SCREEN : EkoSrbScreen(
    Architecture.Navigator.NavigationScreen(EkoLotteryLostScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT)
)
