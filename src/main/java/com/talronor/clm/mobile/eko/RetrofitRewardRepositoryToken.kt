/*
 * Kodein type token that captures RetrofitRewardRepository as a type, for use when binding it or
 * looking it up.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.reward.data.RetrofitRewardRepository
import com.github.salomonbrys.kodein.TypeReference

internal class RetrofitRewardRepositoryToken: TypeReference<RetrofitRewardRepository>()
