/*
 * Binds the points area's APIs, repositories and use cases in a Kodein module that refuses silent
 * overrides, so binding any of these types again elsewhere fails. Each API is created once from
 * the shared Retrofit instance. Repositories and use cases are providers, built anew on each
 * request, with every dependency resolved by its parameter's type.
 */
package com.talronor.clm.mobileapp.points

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.points.balance.data.BalanceApi
import com.talronor.clm.mobileapp.points.balance.data.BalanceRepository
import com.talronor.clm.mobileapp.points.balance.domain.BalanceUseCase
import com.talronor.clm.mobileapp.points.operations.PointsOperationsContract
import com.talronor.clm.mobileapp.points.operations.data.PointsOperationsApi
import com.talronor.clm.mobileapp.points.operations.data.PointsOperationsRepository
import com.talronor.clm.mobileapp.points.operations.domain.PointsOperationsUseCase
import retrofit2.Retrofit

/**
 * The points area's Kodein module, one of the base modules EnterpriseApplication loads (after the
 * core's): balances and the points expiry forecast, over the core's REST, local storage and
 * synchronization.
 */
val pointsModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<BalanceApi>() with singleton { instance<Retrofit>().create(BalanceApi::class.java) }
    bind<BalanceContract.Repository>() with provider { BalanceRepository(instance(), instance(), instance()) }
    bind<BalanceContract.UseCase>() with provider { BalanceUseCase(instance(), instance(), instance(), instance()) }

    bind<PointsOperationsApi>() with singleton { instance<Retrofit>().create(PointsOperationsApi::class.java) }
    bind<PointsOperationsContract.PointsOperationsRepository>() with provider {
        // Resolves, in order, the local repository, the API bound above and the token repository.
        PointsOperationsRepository(instance(), instance(), instance())
    }
    bind<PointsOperationsContract.PointsOperationsUseCase>() with provider {
        // Each instance() resolves by the parameter's type, so all four dependencies must be bound
        // in some loaded module.
        PointsOperationsUseCase(instance(), instance(), instance(), instance())
    }

})
