package com.talronor.clm.mobileapp.fulfillment

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.fulfillment.data.FulfillmentRepository
import com.talronor.clm.mobileapp.fulfillment.data.RestFulfillmentRepository
import com.talronor.clm.mobileapp.fulfillment.domain.FulfillmentUseCase
import retrofit2.Retrofit

/** The fulfillment area's Kodein module, one of the base modules EnterpriseApplication loads: the virtual cards. */
val fulfillmentModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<RestFulfillmentRepository>() with singleton { instance<Retrofit>().create(RestFulfillmentRepository::class.java) }
    bind<FulfillmentContract.FulfillmentRepository>() with provider { FulfillmentRepository(instance(), instance(), instance()) }
    bind<FulfillmentContract.FulfillmentUseCase>() with provider { FulfillmentUseCase(instance(), instance(), instance(), instance()) }
})
