package com.talronor.clm.mobileapp.transaction

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.transaction.data.TransactionApi
import com.talronor.clm.mobileapp.transaction.data.TransactionRepository
import com.talronor.clm.mobileapp.transaction.domain.TransactionUseCase
import retrofit2.Retrofit

/** The transactions' Kodein module, one of EnterpriseApplication's base modules. */
val transactionModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<TransactionApi>() with singleton { instance<Retrofit>().create(TransactionApi::class.java) }
    bind<TransactionContract.TransactionRepository>() with provider { TransactionRepository(instance(), instance(), instance(), instance()) }
    bind<TransactionContract.TransactionUseCase>() with provider { TransactionUseCase(instance(), instance(), instance(), instance()) }
})
