package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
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
