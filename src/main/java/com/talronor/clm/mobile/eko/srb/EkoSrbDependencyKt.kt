package com.talronor.clm.mobile.eko.srb

import android.content.Context
import com.talronor.clm.mobile.eko.srb.communication.EkoSrbRemoteNotificationHandlerImpl
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedRepository
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedRestRepository
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedUseCase
import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughPresenter
import com.talronor.clm.mobileapp.cms.CmsContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.domain.BaseNavigator
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobile.eko.srb.offer.OfferSrbViewModel
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen
import com.talronor.clm.mobile.eko.EkoArchitecture
import com.talronor.clm.mobileapp.login.LoginContract
import com.github.salomonbrys.kodein.Kodein
import com.talronor.clm.mobileapp.redemption.lottery.domain.LotteryUseCase
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.EkoSrbSurveySatisfactionModelHandler
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.redemption.reward.data.readingModels
import retrofit2.Retrofit

/**
 * Resolution is lazy, so a binding missing from the graph only fails when its type is first
 * requested.
 */
val ekoSrbDependency = Kodein.Module {
    /** NAVIGATION */
    bind<Architecture.Navigator<EkoSrbScreen>>() with singleton {
        // Bound under the nullable-screen navigator type; lookups must use that exact generic
        // type. One navigator is shared and starts on EMPTY_SCREEN.
        BaseNavigator<EkoSrbScreen>(EMPTY_SCREEN, instance())
    }

    bind<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>(overrides = true) with singleton(EkoSrbNavigatorProvider)
    bind<EkoArchitecture.EkoRootViewModel>(overrides = true) with factory(EkoSrbRootViewModelFactory)
    bind<Architecture.RootPresenter>(overrides = true) with factory(SrbRootPresenterFactory)
    Bind(EkoSrbDependencyProvider3()) with provider(EkoSrbDedicatedRepositoryFactory)
    /** SURVEYS: the satisfaction surveys arrive as their interface; the REST client reads them as the stored model */
    Bind(EkoSrbDependencySingleton6()) with singleton(EkoSrbSurveySatisfactionModelHandlerFactory)
    Bind(EkoSrbDependencyProvider9()) with provider { instance<EkoSrbSurveySatisfactionModelHandler>() }
    bind<Retrofit>(overrides = true) with singleton {
        (overriddenInstance() as Retrofit).readingModels(instance<ModelHandler<SurveySatisfaction>>().getClassMappings())
    }

    /** CMS: srb's CMS client (trusting every certificate when the build disables SSL checks) */
    Bind(EkoSrbDependencySingleton3(), CmsContract.CMS_REST_CLIENT_TAG, overrides = true) with singleton(SrbHttpClientProvider)

    /** PROVIDERS */
    bind<EkoSrbDedicatedContract.EkoSrbDedicatedRepository>() with provider { instance<EkoSrbDedicatedRepository>() }
    Bind(EkoSrbDependencyProvider4()) with provider {
        // Provider scope builds a new repository per request, but the singleton use case keeps the
        // first one it gets.
        EkoSrbDedicatedRepository(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }

    /** USE CASES */
    Bind(EkoSrbDependencyBindDefault9()) with provider { instance<EkoSrbDedicatedUseCase>() }
    Bind(EkoSrbDependencySingleton5()) with singleton {
        EkoSrbDedicatedUseCase(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }

    /** SIGN-IN: srb's walkthrough and reset-link view model */
    /** MEMBER: srb's My account (logout asks first) */
    bind<EkoMemberContract.EkoMyAccountPresenter>(overrides = true) with factory(EkoSrbMyAccountPresenterFactory)
    bind<EkoSrbWalkthroughPresenter>() with factory(walkthroughPresenterFactory)
    bind<LoginContract.ResetPasswordViewModel>() with factory(EkoSrbResetPasswordViewModelFactory)

    /** LOTTERIES: srb's own binding of the lottery use case (the same one) */
    Bind(EkoSrbDependency18Default15(), null, true) with provider { LotteryUseCase(instance()) }

    /** ENROLMENT */
    import(ekoSrbEnrollDependency, allowOverride = true)
    /** HERO IMAGES of the dashboard, stored as EkoHeroImage */
    import(com.talronor.clm.mobile.eko.EkoHeroImageModelHandlerBinding)
    import(com.talronor.clm.mobile.eko.EkoHeroImageModelBinding)

    /** COMMUNICATION */
    bind<EkoSrbRemoteNotificationHandler>(overrides = true) with provider {
        // Only the push publisher is looked up by tag; the other argument is matched by type
        // alone.
        EkoSrbRemoteNotificationHandlerImpl(
            instance(),
            instance(RootContract.PUSH_PUBLISHER)
        )
    }
    // Variant that resolves the image renderer for the given context
    bind<EkoSrbRemoteNotificationHandler>(overrides = true) with factory { context: Context ->
        EkoSrbRemoteNotificationHandlerImpl(
            with(context).instance<ImageRenderer>(),
            instance(RootContract.PUSH_PUBLISHER)
        )
    }

    /** OFFERS */
    bind<MainOfferScreen.OfferTabs>(overrides = true) with provider (EkoSrbOfferTabsProvider)
    bind<OfferSrbViewModel>() with factory (EkoSrbOfferSrbViewModelFactory)
    bind<OfferContract.OfferViewModel>(overrides = true) with factory (EkoSrbOfferSrbViewModelFactory)

    /** TRANSACTIONS: srb's transaction filter and the subject it publishes, in place of eko's */
    Bind(EkoSrbDependencyProvider10(), EkoTransactionContract.FILTER_COMPONENT) with provider(EkoSrbTransactionFilterProvider)
    Bind(EkoSrbDependencySingleton7(), EkoTransactionContract.FILTER_COMPONENT, overrides = true) with singleton(EkoSrbTransactionFilterSubjectProvider)
}
