package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.core.data.currency.CurrencyRepository
import com.talronor.clm.mobileapp.core.data.headers.HeaderInterceptorImpl
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.data.model.realm.LastUpdate
import com.talronor.clm.mobileapp.core.data.repository.RealmLocalRepository
import com.talronor.clm.mobileapp.core.data.repository.UserRepository
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.data.repository.filter.realm.RealmPredicateFactory
import com.talronor.clm.mobileapp.core.domain.DataSynchronizationManagerImpl
import com.talronor.clm.mobileapp.core.domain.ErrorHandler
import com.talronor.clm.mobileapp.core.domain.RootUseCase
import com.talronor.clm.mobileapp.core.domain.SchedulerApplier
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.domain.identifier.IdentifierContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import io.realm.RealmConfiguration
import okhttp3.Interceptor
import retrofit2.Retrofit
import com.talronor.clm.mobileapp.core.presentation.error.MockUiEventResolver
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * The shared core's Kodein module, the first of the base modules EnterpriseApplication loads. It binds
 * the core's own factories and providers; each program's module may override them.
 */
val coreModule = Kodein.Module(allowSilentOverride = false, init = {
    import(TimeLeftFormatterBinding)
    import(DefaultLanguageBinding)

    bind<ActivityWrapper>() with singleton { ActivityWrapper(instance()) }
    bind<Architecture.SchedulerApplier>() with singleton { SchedulerApplier() }
    bind<Architecture.ErrorHandler>() with provider { ErrorHandler() }

    /** LOCAL STORAGE: the programs bind their own RealmConfiguration */
    bind<RealmConfiguration>() with singleton { RealmConfiguration.Builder().build() }
    bind<Architecture.LocalRepository>() with singleton { RealmLocalRepository(instance()) }
    bind<PredicateFactory>() with provider { RealmPredicateFactory() }
    bind<DataSynchronizationContract.SynchronizationInterval>() with instance(DataSynchronizationContract.SynchronizationInterval())
    bind<DataSynchronizationContract.DataSynchronizationManager>() with singleton { DataSynchronizationManagerImpl(instance(), instance()) }
    bind<Architecture.SharedPreferencesRepository>() with singleton { SharedPreferencesDataSource(instance()) }
    bind<RealmDataConfiguration>() with instance(RealmDataConfiguration(AuthenticationData::class.java, LastUpdate::class.java))

    /** REST: every base URL goes to the server the clm.server.url setting names */
    bind<RestConfiguration>() with instance(RestConfiguration("https://api.loyalty.example/", program = "b2c"))
    bind<ProgramConfiguration>() with instance(ProgramConfiguration(null))
    bind<Architecture.HeaderInterceptor>() with singleton { HeaderInterceptorImpl() }
    bind<Retrofit>() with singleton {
        RestUtils.prepareRetrofit(instance(), { _, client ->
            client.addInterceptor(instance<Architecture.HeaderInterceptor>() as Interceptor)
            client.addInterceptor(ProgramInterceptor(instance()))
        }, { RequestRouteAdapter(instance()) })
    }
    bind<MobileAppApi>() with singleton { instance<Retrofit>().create(MobileAppApi::class.java) }

    /** SESSION AND PARAMETERS */
    bind<AuthenticationController>() with singleton { AuthenticationControllerTokenImpl(instance()) }
    bind<Architecture.TokenRepository>() with singleton { instance<AuthenticationController>() }
    bind<UserContract.UserRepository>() with provider { UserRepository(instance(), instance(), instance(), instance(), instance()) }
    bind<UserContract.UserUseCase>() with provider(CoreDependencyBinding74)
    bind<RootContract.RootUseCase>() with provider { RootUseCase(instance(), instance()) }
    bind<ParametersContract.ParametersUseCase>() with singleton {
        ParametersUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<CurrencyContract.CurrencyRepository>() with provider { CurrencyRepository(instance(), instance()) }
    bind<CurrencyContract.CurrencyUseCase>() with provider(CurrencyUseCaseFactory)
    bind<IdentifierContract.IdentifierRepository>() with provider(IdentifierRepositoryFactory)
    bind<IdentifierContract.IdentifierUseCase>() with provider(IdentifierUseCaseFactory)
    bind<PlatformProvider>() with singleton(CoreDependency160)

    /** NAVIGATION AND UI EVENTS */
    bind<Architecture.Router>() with provider { DefaultRouter() }
    bind<Architecture.UiEventResolver>() with factory(DefaultUiEventResolverFactory)
    bind<Architecture.UiEventResolver>(MockUiEventResolver.TAG) with provider(MockUiEventResolverFactory)
    bind<Architecture.UiEventHandler>() with factory(DefaultUiEventHandlerFactory)
    bind<Architecture.UiEventHandler>(MockUiEventResolver.TAG) with provider(MockUiEventHandlerFactory)

    /** ANALYTICS */
    bind<ClmAnalytics>() with singleton(CoreDependencyBinding70)

    /** PUBLISHERS: one subject each, shared by whoever posts and whoever listens */
    bind<PublishSubject<Single<Any>>>(RootContract.ROOT_UPDATE_PUBLISHER) with singleton(CoreDependency157)
    bind<PublishSubject<String>>(RootContract.PUSH_PUBLISHER) with singleton(CoreDependency158)

    bind<Completable>("DELETE_FIREBASE_TOKEN_TAG") with provider(CompletableProvider)
})
