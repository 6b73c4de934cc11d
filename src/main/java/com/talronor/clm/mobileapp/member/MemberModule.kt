package com.talronor.clm.mobileapp.member

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.member.data.CustomerRepository
import com.talronor.clm.mobileapp.member.data.RestMemberRepository
import com.talronor.clm.mobileapp.member.data.TierRepository
import com.talronor.clm.mobileapp.member.domain.MemberUseCase
import retrofit2.Retrofit

/**
 * The member area's Kodein module, one of the base modules EnterpriseApplication loads: the customer
 * and the member's tiers (each program binds its TierContract.TierUseCase, which names its schema).
 */
val memberModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<RestMemberRepository>() with singleton { instance<Retrofit>().create(RestMemberRepository::class.java) }
    bind<MemberContract.MemberRepository>() with provider { CustomerRepository(instance(), instance(), instance()) }
    bind<MemberContract.MemberUseCase>() with provider { MemberUseCase(instance(), instance(), instance(), instance(), instance()) }
    bind<TierContract.TierRepository>() with provider { TierRepository(instance(), instance(), instance()) }
})
