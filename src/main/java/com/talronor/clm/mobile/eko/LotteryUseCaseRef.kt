/*
 * Kodein TypeReference subclass recording LotteryContract.LotteryUseCase as its generic type
 * argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.github.salomonbrys.kodein.TypeReference

internal class LotteryUseCaseRef: TypeReference<LotteryContract.LotteryUseCase>()
