package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.server.StubServer

/**
 * The core's session classes, taken from the app's Kodein container (EnterpriseApplication's), with its
 * base URLs pointed at a freshly started stand-in server, an empty local store and main-thread work run
 * in place. close() stops the server and empties the store again (it is shared by the whole test run).
 */
class StandInCore {
    val server: StubServer = StubServer.start(0)
    val kodein: Kodein
    val realmConfiguration: RealmConfiguration
    val local: Architecture.LocalRepository
    val retrofit: Retrofit
    val api: MobileAppApi
    val errorHandler: Architecture.ErrorHandler
    val tokens: AuthenticationController
    val userUseCase: UserContract.UserUseCase

    /** The network state the platform reports. */
    val online: ApplicationContract.ApplicationState

    init {
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        kodein = RuntimeEnvironment.getApplication().injector()
        realmConfiguration = kodein.instance()
        Realm.getInstance(realmConfiguration).executeTransaction { it.deleteAll() }
        local = kodein.instance()
        retrofit = kodein.instance()
        api = kodein.instance()
        errorHandler = kodein.instance()
        tokens = kodein.instance()
        userUseCase = kodein.instance()
        online = kodein.instance()
    }

    fun close() {
        Realm.getInstance(realmConfiguration).executeTransaction { it.deleteAll() }
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
        RxAndroidPlugins.reset()
    }
}
