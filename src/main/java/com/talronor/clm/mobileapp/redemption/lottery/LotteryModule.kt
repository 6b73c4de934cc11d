package com.talronor.clm.mobileapp.redemption.lottery

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.redemption.lottery.data.RestLotteryRepository
import com.talronor.clm.mobileapp.redemption.lottery.presentation.won.LotteryWonContract
import com.talronor.clm.mobileapp.redemption.lottery.presentation.won.LotteryWonViewModel
import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.viewModelOf
import retrofit2.Retrofit

/**
 * The lotteries' Kodein module, one of the base modules EnterpriseApplication loads: the REST calls and
 * the won screen's view model. The program binds the repository and the use case (its stored model).
 */
val lotteryModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<RestLotteryRepository>() with singleton { instance<Retrofit>().create(RestLotteryRepository::class.java) }
    bind<LotteryWonContract.LotteryWonViewModel>() with factory { fragment: Fragment ->
        fragment.viewModelOf(LotteryWonViewModel::class.java, fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID))
    }
})
