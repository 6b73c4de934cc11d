/*
 * Captures LotteryContract.LotteryUseCase at runtime via the generic TypeReference superclass for
 * Kodein lookups.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default15 : TypeReference<LotteryContract.LotteryUseCase>()
