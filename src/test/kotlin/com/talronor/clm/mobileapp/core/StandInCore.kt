package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.headers.HeaderInterceptorImpl
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.data.network.NetworkApplicationState
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.data.model.realm.LastUpdate
import com.talronor.clm.mobileapp.core.data.repository.RealmLocalRepository
import com.talronor.clm.mobileapp.core.data.repository.UserRepository
import com.talronor.clm.mobileapp.core.domain.ErrorHandler
import com.talronor.clm.mobileapp.core.domain.user.UserUseCase
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import retrofit2.Retrofit
import stubs.server.StubServer

/**
 * The core's session classes against a freshly started stand-in server, with an empty local store and
 * main-thread work run in place. close() stops the server and empties the store again (it is shared
 * by the whole test run).
 */
class StandInCore {
    val server: StubServer = StubServer.start(0)
    val realmConfiguration: RealmConfiguration = RealmConfiguration.Builder().build()
    val local: RealmLocalRepository
    val retrofit: Retrofit
    val api: MobileAppApi
    val errorHandler = ErrorHandler()
    val tokens: AuthenticationControllerTokenImpl
    val userUseCase: UserUseCase

    /** The network state the platform reports. */
    val online = NetworkApplicationState(org.robolectric.RuntimeEnvironment.getApplication())

    init {
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        Realm.getInstance(realmConfiguration).executeTransaction { it.deleteAll() }
        local = RealmLocalRepository(realmConfiguration)
        val restConfiguration = RestConfiguration("https://apib2c.loyalty.example/", baseFile = "b2c")
        retrofit = RestUtils.prepareRetrofit(
            restConfiguration,
            config = { _, client -> client.addInterceptor(HeaderInterceptorImpl()) },
            routeAdapterProvider = { RequestRouteAdapter(restConfiguration) }
        )
        api = retrofit.create(MobileAppApi::class.java)
        tokens = AuthenticationControllerTokenImpl(local)
        userUseCase = UserUseCase(
            UserRepository(local, api, tokens, RealmDataConfiguration(AuthenticationData::class.java, LastUpdate::class.java), errorHandler),
            tokens, Completable.complete()
        )
    }

    fun close() {
        Realm.getInstance(realmConfiguration).executeTransaction { it.deleteAll() }
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
        RxAndroidPlugins.reset()
    }
}
