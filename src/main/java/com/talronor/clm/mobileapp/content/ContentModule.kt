package com.talronor.clm.mobileapp.content

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.content.survey.data.SurveyRestRepository
import com.talronor.clm.mobileapp.content.survey.domain.SurveyUseCase
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import io.reactivex.Completable
import retrofit2.Retrofit

/**
 * The content area's Kodein module, one of EnterpriseApplication's base modules: the member's
 * surveys (REST calls and use case), and the forced customer and balance refreshes that follow an
 * answered survey.
 */
val contentModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<SurveyRestRepository>() with singleton { instance<Retrofit>().create(SurveyRestRepository::class.java) }
    bind<ContentContract.SurveyUseCase>() with provider { SurveyUseCase(instance(), instance(), instance(), instance(), instance()) }

    bind<Completable>(BasketContract.UPDATE_CUSTOMER_FORCED) with provider { instance<MemberContract.MemberUseCase>().updateCustomer(true) }
    bind<Completable>(BasketContract.UPDATE_BALANCES_FORCED) with provider { instance<BalanceContract.UseCase>().updateBalances(true) }
})
