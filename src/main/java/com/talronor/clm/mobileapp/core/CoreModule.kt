/*
 * Builds the shared core's Kodein module: the scheduler, error handling, Realm storage, the
 * Retrofit and OkHttp stack, the session, parameters, one-time codes, images, analytics, view
 * styles and the shared publishers. Many types are bound twice under different keys: a factory
 * that takes a Context or Fragment, and a provider that resolves that factory with the
 * Application, so a caller with no Context still gets one built for the whole app. Some factories
 * ignore their Context and return the singleton, so LocalRepository and TokenRepository resolve to
 * one object whether or not a Context is passed. TokenRepository delegates to
 * AuthenticationController, so both names give the same AuthenticationControllerTokenImpl, over
 * the Realm repository, MobileAppApi and RealmDataConfiguration bound here. Singletons are built
 * lazily on first resolution, and because allowSilentOverride is false, a binding for an existing
 * key has to be marked as an override.
 */
package com.talronor.clm.mobileapp.core

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.data.currency.CurrencyRepository
import com.talronor.clm.mobileapp.core.data.headers.HeaderInterceptorImpl
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.data.model.ShortcutData
import com.talronor.clm.mobileapp.core.data.model.realm.LastUpdate
import com.talronor.clm.mobileapp.core.data.network.NetworkApplicationState
import com.talronor.clm.mobileapp.core.data.otp.OtpRemoteRepository
import com.talronor.clm.mobileapp.core.data.repository.RealmLocalRepository
import com.talronor.clm.mobileapp.core.domain.DataSynchronizationManagerImpl
import com.talronor.clm.mobileapp.core.domain.RootUseCase
import com.talronor.clm.mobileapp.core.domain.SchedulerApplier
import com.talronor.clm.mobileapp.core.domain.ShortcutsHandler
import com.talronor.clm.mobileapp.core.domain.UseCase
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsManger
import com.talronor.clm.mobileapp.core.domain.biometric.BiometricComponent
import com.talronor.clm.mobileapp.core.domain.biometric.BiometricContract
import com.talronor.clm.mobileapp.core.domain.biometric.UIThreadExecutor
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.domain.identifier.IdentifierContract
import com.talronor.clm.mobileapp.core.domain.otp.OtpContract
import com.talronor.clm.mobileapp.core.domain.otp.OtpManager
import com.talronor.clm.mobileapp.core.domain.otp.SmsVerificationCodeProvider
import com.talronor.clm.mobileapp.core.domain.permissions.Permissions
import com.talronor.clm.mobileapp.core.domain.permissions.PermissionsImpl
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.CLMCallbacksHandlerImpl
import com.talronor.clm.mobileapp.core.presentation.CLMDatePickerDialog
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogContract
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogPresenter
import com.talronor.clm.mobileapp.core.presentation.dialog.StatusDialogViewModel
import com.talronor.clm.mobileapp.core.presentation.error.MockUiEventResolver
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.presentation.image.data.ImageRepositoryContract
import com.talronor.clm.mobileapp.core.presentation.menu.MenuMorePresenter
import com.talronor.clm.mobileapp.core.presentation.menu.MoreMenuScreen
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenter
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMCollapsingToolbar
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbarBig
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.CLMUriHandler
import com.talronor.clm.mobileapp.core.util.ContactCallProvider
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.talronor.clm.mobileapp.core.util.communication.CommunicationModule
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.core.util.components.CLMEditText
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMProgressBar
import com.talronor.clm.mobileapp.core.util.components.CLMRadioButton
import com.talronor.clm.mobileapp.core.util.components.CLMRangeSeekbar
import com.talronor.clm.mobileapp.core.util.components.resources.CLMBaseFonts
import com.talronor.clm.mobileapp.core.util.components.resources.CLMFontContainer
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.platform.HuaweiPlatformProvider
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.huawei.hms.api.HuaweiApiAvailability
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.realm.RealmConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The shared core's Kodein module, the first of the base modules EnterpriseApplication loads. It binds
 * the core's own factories and providers; each program's module may override them.
 */
val coreModule = Kodein.Module(allowSilentOverride = false, init = {
    import(TimeLeftFormatterBinding)
    bind<com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter>() with provider { instance<com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatterImpl>() }
    import(DefaultLanguageBinding)
    import(RealmPredicateFactoryBinding)
    import(CLMMapperPredicateBinding)
    import(DefaultFilterProviderBinding)
    import(FilterViewModelFactory)
    import(FilterPresenterFactory)
    import(PlaceHolderGuestViewModelFactory)

    bind<ActivityWrapper>() with singleton { ActivityWrapper(instance()) }
    bind<Architecture.SchedulerApplier>() with singleton { SchedulerApplier() }
    bind<Architecture.ErrorHandler>() with factory(CoreDependency40)
    bind<Architecture.ErrorHandler>() with provider { with<Context>(instance<Application>()).instance<Architecture.ErrorHandler>() }
    bind<UseCase>() with provider(CoreDependency43)
    bind<ApplicationContract.ApplicationState>() with singleton { NetworkApplicationState(instance()) }
    bind<ClmDateFormatter>() with singleton {
        // The four patterns use java.text pattern letters: MM is the month and mm the minutes, HH
        // a 24-hour clock, SSS milliseconds and X the zone offset. The first two are year-first
        // with a dash, one with the date only and one with time, milliseconds and offset; the last
        // two are day-first with dots, one without and one with hours and minutes. Being a
        // singleton, one formatter is shared by every screen, and its last argument is resolved by
        // type from the container when it is first requested.
        ClmDateFormatter("yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss.SSSX", "dd.MM.yyyy", "dd.MM.yyyy, HH:mm", instance())
    }

    /** LOCAL STORAGE: the programs bind their own RealmConfiguration */
    bind<RealmConfiguration>() with singleton { RealmConfiguration.Builder().build() }
    bind<Architecture.LocalRepository>() with singleton { RealmLocalRepository(instance()) }
    bind<Architecture.LocalRepository>() with factory { _: Context -> instance<Architecture.LocalRepository>() }
    bind<DataSynchronizationContract.SynchronizationInterval>() with instance(DataSynchronizationContract.SynchronizationInterval())
    bind<DataSynchronizationContract.DataSynchronizationManager>() with singleton { DataSynchronizationManagerImpl(instance(), instance()) }
    bind<Architecture.SharedPreferencesRepository>() with singleton { SharedPreferencesDataSource(instance()) }
    bind<RealmDataConfiguration>() with instance(RealmDataConfiguration(AuthenticationData::class.java, LastUpdate::class.java))

    /** REST: every base URL goes to the server the clm.server.url setting names */
    bind<RestConfiguration>() with instance(RestConfiguration("https://api.loyalty.example/", program = "b2c"))
    bind<ProgramConfiguration>() with instance(ProgramConfiguration(null))
    bind<Architecture.HeaderInterceptor>() with singleton { HeaderInterceptorImpl() }
    bind<Retrofit>() with singleton {
        // The Retrofit is built once, on its first request, and MobileAppApi is created from it,
        // so every MobileAppApi call goes through the interceptors added in this lambda. The
        // lambda ignores its first parameter and only adds interceptors to the client it is
        // handed; the last lambda supplies a RequestRouteAdapter built from a container instance.
        // The first argument and the one given to RequestRouteAdapter are resolved by the
        // parameter types those calls declare, so changing those types needs a matching binding,
        // or resolution fails when the Retrofit is first requested.
        RestUtils.prepareRetrofit(instance(), { _, client ->
            client.addInterceptor(instance<Architecture.HeaderInterceptor>() as Interceptor)
            // OkHttp runs application interceptors in the order they are added, so
            // ProgramInterceptor gets the request only after the header interceptor has changed
            // it, and sees the response first on the way back. The cast above holds for
            // HeaderInterceptorImpl. A module that rebinds Architecture.HeaderInterceptor must
            // give an object that is also an okhttp3 Interceptor, or the cast throws
            // ClassCastException the first time the Retrofit is resolved. Swapping these two lines
            // changes which interceptor sees the other's headers.
            client.addInterceptor(ProgramInterceptor(instance()))
        }, { RequestRouteAdapter(instance()) })
    }
    bind<MobileAppApi>() with singleton { instance<Retrofit>().create(MobileAppApi::class.java) }
    /** The HTTP client the programs' modules may rebuild (srb's app module does, from this builder) */
    bind<OkHttpClient.Builder>() with provider { RestUtils.newClientBuilder() }
    bind<OkHttpClient>() with singleton { instance<OkHttpClient.Builder>().build() }

    /** SESSION AND PARAMETERS */
    bind<AuthenticationController>() with singleton { AuthenticationControllerTokenImpl(instance(), instance(), instance()) }
    bind<Architecture.TokenRepository>() with singleton { instance<AuthenticationController>() }
    bind<Architecture.TokenRepository>() with factory { _: Context -> instance<Architecture.TokenRepository>() }
    bind<UserContract.UserRepository>() with provider(CoreDependencyBinding76)
    bind<UserContract.UserRepository>() with factory(UserRepositoryFactory)
    bind<UserContract.UserUseCase>() with provider(CoreDependencyBinding74)
    bind<RootContract.RootUseCase>() with provider { RootUseCase(instance()) }
    bind<ParametersContract.ParametersUseCase>() with singleton {
        // Each of the seven arguments is resolved by its constructor parameter type, so adding or
        // changing a parameter needs a binding for the new type. Without it Kodein fails at
        // runtime, the first time the use case is requested, not at compile time. As a singleton,
        // one ParametersUseCase, with whatever state it keeps, is shared by every screen that
        // injects it, and it is built only on first request.
        ParametersUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance())
    }
    bind<Architecture.UpdateLanguageUseCase>() with provider(UpdateLanguageUseCaseProvider)
    bind<CurrencyContract.CurrencyRepository>() with provider { CurrencyRepository(instance(), instance()) }
    bind<CurrencyContract.CurrencyUseCase>() with provider(CurrencyUseCaseFactory)
    bind<IdentifierContract.IdentifierRepository>() with provider(IdentifierRepositoryFactory)
    bind<IdentifierContract.IdentifierUseCase>() with provider(IdentifierUseCaseFactory)
    // a device with HMS Core (HuaweiApiAvailability) is a Huawei device; any other gets the Google provider
    bind<PlatformProvider>() with singleton {
        // isHuaweiMobileServicesAvailable returns a result code, and only SUCCESS picks the Huawei
        // provider; any other code goes to the fallback, whether HMS is missing, out of date or
        // disabled. Since the binding is a singleton, the check runs once per process, on first
        // resolution. A change in HMS state afterwards is not seen until the app process starts
        // again.
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(instance<Application>()) == HuaweiApiAvailability.SUCCESS)
            // The Huawei provider gets one resolved instance. The fallback is handed this, the
            // binding's receiver that the instance() calls in this block also use, so the fallback
            // can resolve its own dependencies from the container.
            HuaweiPlatformProvider(instance()) else CoreDependency160(this)
    }
    /** The device's fingerprint for the login; the prompt's callbacks run on the main thread */
    bind<BiometricContract.Biometric>() with provider { BiometricComponent(instance<Application>(), UIThreadExecutor(Looper.getMainLooper())) }

    /** NAVIGATION AND UI EVENTS */
    bind<Architecture.Router>() with provider { DefaultRouter() }
    bind<Architecture.UiEventResolver>() with factory(DefaultUiEventResolverFactory)
    bind<Architecture.UiEventResolver>(MockUiEventResolver.TAG) with provider(MockUiEventResolverFactory)
    bind<Architecture.UiEventHandler>() with factory(DefaultUiEventHandlerFactory)
    bind<Architecture.UiEventHandler>(MockUiEventResolver.TAG) with provider(MockUiEventHandlerFactory)

    /** ANALYTICS */
    bind<ClmAnalytics>() with singleton(CoreDependencyBinding70)
    bind<ClmAnalyticsManger>() with singleton(CoreDependencyBinding69)

    /** VIEW KIT: the core's styles and fonts; each program's module replaces them with its own */
    bind<CLMStyleContainer<CLMToolbarBig.Style>>() with singleton(CoreDependencyBinding60)
    bind<CLMStyleContainer<CLMCollapsingToolbar.Style>>() with singleton(CoreDependencyBinding61)
    bind<CLMStyleContainer<CLMEditText.Style>>() with singleton(CoreDependencyBinding62)
    bind<CLMStyleContainer<CLMLabel.Style>>() with singleton(CoreDependencyBinding63)
    bind<CLMStyleContainer<CLMProgressBar.Style>>() with singleton(CoreDependencyBinding64)
    bind<CLMStyleContainer<CLMRangeSeekbar.Style>>() with singleton(CoreDependencyBinding65)
    bind<CLMStyleContainer<CLMCheckBox.CheckBoxStyle>>() with singleton(CoreDependencyBinding66)
    bind<CLMStyleContainer<CLMRadioButton.Style>>() with singleton(CoreDependencyBinding67)
    bind<CLMStyleContainer<CLMDatePickerDialog.Style>>() with singleton(CoreDependencyBinding68)
    bind<CLMFontContainer>() with singleton { CLMFontContainer().apply { fontsContainer = CLMBaseFonts.getBaseFonts(instance()) } }

    /** ONE-TIME CODES */
    import(PermissionsBinding)
    bind<Permissions>() with provider { instance<PermissionsImpl>() }
    bind<OtpRemoteRepository>() with provider(OtpRemoteRepositoryProvider)
    bind<OtpContract.OtpRepository>() with provider(OtpRepositoryProvider)
    bind<OtpManager>() with singleton(OtpManagerProvider)
    bind<OtpContract.OtpUseCase>() with provider(OtpUseCaseProvider)
    bind<Regex>() with provider(OtpCodeRegexFactory)
    bind<OtpPresenterContract.OtpViewModel>() with factory(OtpViewModelFactory)
    bind<OtpPresenter>() with factory(OtpPresenterFactory)
    bind<SmsVerificationCodeProvider>() with provider(SmsVerificationCodeProviderFactory)
    bind<TotpContract.TotpRepository>() with provider(TotpRepositoryFactory)
    bind<TotpContract.TotpUseCase>() with provider(CoreDependency156)

    /** IMAGES */
    import(ImageModelHandlerBinding)
    bind<ImageRenderer.Config>() with provider(ImageRendererConfigProvider)
    bind<ImageRepositoryContract>() with singleton(CoreDependency44)
    bind<ImageRenderer>() with factory { context: Context -> ImageRenderer(context, instance(), instance(), instance(), instance()) }
    bind<ImageRenderer>() with factory { fragment: Fragment -> with<Context>(fragment.requireContext()).instance<ImageRenderer>() }
    bind<ImageRenderer>() with provider { with<Context>(instance<Application>()).instance<ImageRenderer>() }

    /** ACTIVITY CALLBACKS: deep links, shortcuts, calls, push channels */
    bind<Architecture.CLMCallbacksHandler>() with singleton { CLMCallbacksHandlerImpl() }
    bind<CLMUriHandler>() with factory(CoreDependencyBinding72)
    bind<ShortcutsHandler>() with singleton { ShortcutsHandler() }
    bind<List<ShortcutData>>() with provider(CoreDependencyBinding73)
    bind<CommunicationModule>() with singleton { CommunicationModule() }
    bind<ContactCallProvider>() with provider(ContactCallProviderFactory)
    bind<Architecture.CallPhoneProvider>() with provider { instance<ContactCallProvider>() }

    /** SCREENS OF THE CORE */
    bind<AppCompatActivity>() with provider(CoreDependency41)
    bind<MenuMorePresenter>() with factory(CoreDependency46)
    bind<List<MoreMenuScreen.IncludeView>>() with provider(CoreDependency45)
    bind<DashboardComponentContract.DashboardComponentController>() with provider(DashboardComponentControllerFactory)
    bind<Observable<PureFabricationContract.CLMPoints>>() with provider(CoreDependency159)
    bind<StatusDialogPresenter>() with factory { (view, fragment): Pair<StatusDialogContract.StatusDialogView, Fragment> ->
        StatusDialogPresenter(view, fragment.viewModelOf(StatusDialogViewModel::class.java, fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID)),
            with(view as Architecture.CustomView).instance())
    }

    /** PUBLISHERS: one subject each, shared by whoever posts and whoever listens */
    bind<PublishSubject<Single<Any>>>(RootContract.ROOT_UPDATE_PUBLISHER) with singleton(CoreDependency157)
    bind<PublishSubject<String>>(RootContract.PUSH_PUBLISHER) with singleton(CoreDependency158)

    bind<Completable>("DELETE_FIREBASE_TOKEN_TAG") with provider(CompletableProvider)
})
