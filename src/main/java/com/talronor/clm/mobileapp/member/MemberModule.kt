package com.talronor.clm.mobileapp.member

import com.github.salomonbrys.kodein.Kodein
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.member.data.MemberRepository
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.github.salomonbrys.kodein.instanceOrNull
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import retrofit2.converter.gson.GsonConverterFactory
import com.talronor.clm.mobileapp.member.data.RestMemberRepository
import com.talronor.clm.mobileapp.member.data.TierRepository
import com.talronor.clm.mobileapp.member.domain.MemberUseCase
import com.talronor.clm.mobileapp.member.presentation.tiers.TiersPresenter
import com.talronor.clm.mobileapp.member.presentation.tiers.TiersViewModel
import retrofit2.Retrofit
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.member.data.AddressRepository
import com.talronor.clm.mobileapp.member.data.RestAddressRepository
import com.talronor.clm.mobileapp.member.domain.AddressUseCase

/**
 * The member area's Kodein module, one of the base modules EnterpriseApplication loads: the customer
 * and the member's tiers (each program binds its TierContract.TierUseCase, which names its schema), and the
 * tiers screen's presenter with its view model (kept by the fragment showing it), and the member's delivery addresses.
 */
val memberModule = Kodein.Module(allowSilentOverride = false, init = {
    // The customer is read as the program's own model, when it binds one (its ModelHandler<CustomerDetails>).
    bind<RestMemberRepository>() with singleton {
        val model = instanceOrNull<ModelHandler<CustomerDetails>>()?.getClassMappings()?.get(CustomerDetails::class.java) ?: CustomerDetails::class.java
        val gson = GsonBuilder().apply {
            if (model != CustomerDetails::class.java) registerTypeAdapter(CustomerDetails::class.java, JsonDeserializer { json, _, context ->
                context.deserialize<CustomerDetails>(json, model)
            })
        }.create()
        instance<Retrofit>().newBuilder().apply { converterFactories().add(0, GsonConverterFactory.create(gson)) }
            .build().create(RestMemberRepository::class.java)
    }
    bind<MemberContract.MemberRepository>() with provider { MemberRepository(instance(), instance(), instance()) }
    bind<MemberContract.MemberUseCase>() with provider {
        MemberUseCase(instance(), instance(), instance(), instance(), { instance<FulfillmentContract.FulfillmentUseCase>() }, instance())
    }
    /** The profile's dates (birth date) in the app's date format. */
    bind<ClmDateFormatter>(tag = "profileDateFormatter") with singleton { instance<ClmDateFormatter>() }
    bind<TierContract.TierRepository>() with provider { TierRepository(instance(), instance(), instance()) }
    bind<TierContract.TiersPresenter>() with factory { dep: Pair<TierContract.TiersView, Fragment> ->
        TiersPresenter(dep.first, instance(), ViewModelProvider(dep.second)[TiersViewModel::class.java], with(dep.first as Architecture.CustomView).instance())
    }
    bind<RestAddressRepository>() with singleton { instance<Retrofit>().create(RestAddressRepository::class.java) }
    bind<AddressContract.AddressRepository>() with provider { AddressRepository(instance(), instance(), instance()) }
    bind<AddressContract.AddressUseCase>() with provider { AddressUseCase(instance(), instance(), instance()) }
})
