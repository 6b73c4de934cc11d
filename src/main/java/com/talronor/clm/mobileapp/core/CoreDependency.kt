/*
 * Builds one Kodein module that registers the app's shared objects. Most are created lazily on
 * first request, but the values passed to instance(...) are built when the module block runs
 * during import. Retrofit is assembled once from the bound RestConfiguration, with a fixed logger
 * and mock pair followed by every Interceptor contributed to the set, and both API interfaces are
 * generated from that single client. Each binding picks a lifetime: singleton for shared state,
 * provider for a fresh object per request, factory when an argument such as an Activity, File or
 * String is needed, and multiton for one object per key.
 */
package com.talronor.clm.mobileapp.core

import android.app.Activity
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.data.model.realm.LastUpdate
import com.talronor.clm.mobileapp.core.domain.SchedulerApplier
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import com.talronor.clm.mobileapp.core.presentation.error.MockUiEventResolver
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.bindings.inSet
import com.github.salomonbrys.kodein.bindings.setBinding
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.multiton
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import okhttp3.Interceptor
import retrofit2.Retrofit
import java.io.File
import java.util.Locale

val coreDependency = Kodein.Module {
    // The API implementation is generated by Retrofit from the shared Retrofit singleton, so it
    // uses that client's base URL, converters and interceptor chain, and it is created only once.
    bind<MobileAppApi>() with singleton { instance<Retrofit>().create(MobileAppApi::class.java) }
    // Shares the same Retrofit as MobileAppApi, so both API versions go through the same client
    // and interceptors.
    bind<MobileAppApiV2>() with singleton { instance<Retrofit>().create(MobileAppApiV2::class.java) }

    // Declares the Interceptor set that the inSet() bindings further down add to. Resolving
    // Set<Interceptor> returns every contributed entry.
    bind() from setBinding<Interceptor>()
    bind<Retrofit>() with singleton {
        // The config lambda adds interceptors to the OkHttp builder, and OkHttp runs application
        // interceptors in the order they are added. So LoggerInterceptor runs first and
        // MockActivityProvider second, followed by the contents of the Interceptor set. The route
        // adapter is built from two more resolved dependencies.
        RestUtils.prepareRetrofit(
            restConfiguration = instance(),
            config = { baseUrl, httpClient ->
                httpClient.addInterceptor(LoggerInterceptor())
                httpClient.addInterceptor(MockActivityProvider())
                instance<Set<Interceptor>>().forEach {
                    // Every entry in the set is added, including those from modules that import
                    // this one and contribute inSet() bindings of their own.
                    httpClient.addInterceptor(it)
                }
            },
            routeAdapterProvider = {
                RequestRouteAdapter(instance(), instance())
            }
        )
    }
    bind<NetworkConnectionInterceptor>() with singleton { NetworkConnectionInterceptor(instance()) }
    // Bound to a single anonymous object that keeps the interface's default members, so every
    // request for EnvironmentSettings returns that same object.
    bind<EnvironmentSettings>() with instance(object : EnvironmentSettings {})

    // A factory builds a new AuthenticationControllerTokenImpl on each call, using the
    // AuthenticationDataParams passed by the caller. Callers must resolve it with a factory and
    // supply that argument.
    bind<AuthenticationController>() with factory { authenticationDataParams: AuthenticationDataParams -> AuthenticationControllerTokenImpl(instance(), authenticationDataParams) }
    bind<FileAttachmentComponent>() with factory { dataPackage: DataPackage -> FileAttachmentComponent(dataPackage, instance()) }
    bind<MapLocationComponent>() with singleton { MapLocationComponent() }
    bind<MapComponentInputData>() with singleton { MapComponentInputData() }
    bind<CMSContentComponent>() with singleton { CMSContentComponent(instance()) }
    // Resolving a File needs a DataPackage argument and returns that package's cacheFile. Nothing
    // is created here; the result depends only on the package passed in.
    bind<File>() with factory { dataPackage: DataPackage -> dataPackage.cacheFile }
    bind<AccountDataFileComponent>() with provider { AccountDataFileComponent(instance(), instance()) }
    bind<CameraXComponent>() with factory { cameraXComponentParams: CameraXComponentParams -> CameraXComponent(instance(), cameraXComponentParams) }
    bind<CameraPermissionComponent>() with provider { CameraPermissionComponent() }
    bind<GetPhotoFromGalleryComponent>() with provider { GetPhotoFromGalleryComponent(instance()) }
    bind<SubmitCrashLogService>() with factory { crashLogData: CrashLogData ->
        SubmitCrashLogService(
            crashLogData,
            instance()
        )
    }
    bind<SharedPreferencesDataSource>() with singleton { SharedPreferencesDataSource(instance()) }
    // The multiton keeps one SingleReactiveDataStoreComponent per String key. Two callers asking
    // for the same key share one store and its state, while different keys get separate stores.
    // The key itself is never passed into the component.
    bind<ReactiveDataStoreComponent<AuthenticationData>>() with multiton { key: String -> SingleReactiveDataStoreComponent<AuthenticationData>() }
    bind<Camera2ApiComponent>() with provider { Camera2ApiComponent() }
    // A new VersionParser is built on each call from the Int the caller supplies.
    bind<VersionParser>() with factory { internalVersion: Int -> VersionParser(internalVersion) }
    bind<LoginDataComponent>() with provider {
        LoginDataComponent(
            instance(),
            instance())
    }
    bind<PermissionComponent>() with factory { activity: Activity -> PermissionComponent(activity) }
    bind<BiometricComponent>() with factory { activity: Activity -> BiometricComponent(activity, instance()) }
    bind<SubmitCrashLogUseCase>() with provider { SubmitCrashLogUseCase(instance()) }
    bind<ImageCompressor>() with factory { file: File -> ImageCompressor(file) }
    // Kept as a singleton, so every crash log consumer reads and writes through one data source.
    bind<CrashLogDataSource>() with singleton { CrashLogDataSource(instance()) }
    bind<LogsDataSource>() with singleton { LogsDataSource() }
    bind<ReactiveComponentWithOutDataLifecycle>() with provider { ReactiveComponentWithOutDataLifecycle(instance()) }
    bind<FirebaseFactory>() with singleton { FirebaseFactory() }
    bind<VersionChecker>() with provider { VersionChecker() }
    bind<DateProvider>() with provider { DateProvider() }
    bind<UriComponent>() with singleton { UriComponent(instance(), instance(), instance()) }
    bind<ShareComponent>() with factory { activity: Activity -> ShareComponent(activity) }
    // One Gson instance from Mappers is shared by everyone who injects Gson.
    bind<Gson>() with singleton { Mappers.getGson() }
    bind<MigrationService>() with provider { MigrationService() }
    bind<NetworkStateProvider>() with provider { NetworkStateProvider(instance()) }
    bind<AuthenticationDataFormatValidator>() with singleton { AuthenticationDataFormatValidator() }
    bind<QrCodeGenerator>() with factory { code: String -> QrCodeGenerator(code) }
    // A fixed configuration read by prepareRetrofit when the Retrofit singleton is first built.
    // Program is set to "b2c" here.
    bind<RestConfiguration>() with instance(RestConfiguration("https://demo.example/", program = "b2c"))

    bind<RefreshServerCalendarService>() with singleton { RefreshServerCalendarService(instance(), instance()) }
    bind<TokenRefreshService>() with factory { authenticationDataParams: AuthenticationDataParams -> TokenRefreshService(instance(), authenticationDataParams) }
    bind<ErrorHandler>() with provider { ErrorHandler(instance()) }
    bind<LogoutUseCase>() with provider { LogoutUseCase(instance(), instance()) }
    // Created once when the module runs, and that same object is returned on every request.
    bind<SchedulerApplier>() with instance(SchedulerApplier())
    bind<LanguageUseCase>() with provider { LanguageUseCase(instance(), instance()) }
    bind<PaymentHandlerFactory>() with singleton { PaymentHandlerFactory() }
    bind<ApplicationStateProvider>() with provider { ApplicationStateProvider() }
    bind<DataStoreSynchronizer>() with factory { key: String -> DataStoreSynchronizer(key, instance()) }
    bind<DeepLinkHandler>() with factory { activity: Activity -> DeepLinkHandler(activity, instance()) }
    bind<DeviceInfoProvider>() with provider { DeviceInfoProvider(instance()) }
    bind<DownloadComponent>() with factory { url: String -> DownloadComponent(url, instance()) }
    bind<PdfRendererComponent>() with factory { file: File -> PdfRendererComponent(file) }

    bind<RealmDatabaseInitializer>() with provider { RealmDatabaseInitializer(instance()) }
    // Lists the two model classes, AuthenticationData and LastUpdate, that the Realm setup
    // receives.
    bind<RealmDataConfiguration>() with instance(RealmDataConfiguration(AuthenticationData::class.java,LastUpdate::class.java))
    bind<RealmDatabaseComponent>() with singleton { RealmDatabaseComponent(instance(), instance(), instance())}
    // DatabaseComponent resolves to the RealmDatabaseComponent singleton, so injecting either type
    // gives the same object and the same database state.
    bind<DatabaseComponent>() with singleton { instance<RealmDatabaseComponent>() }
    bind<LastUpdateRepository>() with provider { LastUpdateRepository(instance()) }
    // The wrapped component is a singleton built from two resolved dependencies.
    bind<MobileAppDatabaseComponent>() with singleton { WrappedMobileAppDatabaseComponent(instance(), instance()) }

    bind<CardList>() with singleton { CardList() }
    bind<MultiplePaymentHandlerFactory>() with singleton { MultiplePaymentHandlerFactory() }
    bind<WalletRegistrationHelper>() with singleton { WalletRegistrationHelper() }
    // Delegates to FirebaseCrashlytics.getInstance(), and the binding caches the returned object.
    bind<FirebaseCrashlytics>() with singleton { FirebaseCrashlytics.getInstance() }
    bind<LocaleManager>() with singleton { LocaleManager(instance()) }
    bind<ImageLoader>() with singleton { ImageLoader(instance()) }
    bind<NotificationChannelManager>() with singleton { NotificationChannelManager(instance()) }
    bind<AnalyticsTracker>() with singleton { AnalyticsTracker(instance()) }
    bind<ConfigurationRepository>() with singleton { ConfigurationRepository(instance()) }
    bind<DictionaryDataSource>() with singleton { DictionaryDataSource(instance()) }
    bind<ParametersDataSource>() with singleton { ParametersDataSource(instance()) }
    bind<BalanceDataSource>() with singleton { BalanceDataSource(instance()) }
    bind<TransactionsDataSource>() with singleton { TransactionsDataSource(instance()) }
    bind<SessionManager>() with singleton { SessionManager(instance()) }
    bind<ApplicationLifecycleObserver>() with singleton { ApplicationLifecycleObserver(instance()) }

    bind<PushNotificationHandler>() with provider { PushNotificationHandler(instance()) }
    bind<DialogComponent>() with factory { activity: Activity -> DialogComponent(activity) }
    bind<LoadingDataProvider>() with provider { LoadingDataProvider(instance()) }
    bind<CLMLoadingHandler>() with singleton { CLMLoadingHandler() }
    bind<NavigatorComponent>() with factory { activity: Activity -> NavigatorComponent(activity) }
    bind<ActionController>() with singleton { ActionController() }
    bind<UiEventExecutor>() with factory{ activity: Activity -> UiEventExecutor(activity, instance(), instance()) }
    bind<UiEventResolver>() with factory{ activity: Activity -> UiEventResolver(activity, instance(), instance()) }
    bind<UiEventHandler>() with factory { activity: Activity -> UiEventHandler(activity, instance()) }
    // Requesting UiEventResolver with MockUiEventResolver.TAG gives a MockUiEventResolver and
    // needs no Activity. Requesting it without the tag uses the Activity factory above.
    bind<UiEventResolver>(MockUiEventResolver.TAG) with provider { MockUiEventResolver() }
    // Has the same tag and pairing as the resolver above: the tagged request gives the mock, and
    // the untagged one needs an Activity.
    bind<UiEventExecutor>(MockUiEventResolver.TAG) with provider { MockUiEventExecutor() }

    bind<ToolbarComponent>() with provider { ToolbarComponent() }
    bind<MenuItemsProvider>() with provider { MenuItemsProvider(instance()) }
    // Only requests tagged MORE_MENU_HEADER get this provider. There is no untagged
    // MenuHeaderProvider binding in this module.
    bind<MenuHeaderProvider>(MenuContract.MORE_MENU_HEADER) with provider { MoreMenuHeaderProvider() }
    bind<ColorProvider>() with provider { ColorProvider(instance()) }
    bind<FontProvider>() with singleton { FontProvider(instance()) }
    bind<KeyboardComponent>() with factory { activity: Activity -> KeyboardComponent(activity) }
    bind<SnackbarComponent>() with factory { activity: Activity -> SnackbarComponent(activity) }
    bind<OtpSmsReceiver>() with factory { activity: Activity -> OtpSmsReceiver(activity) }
    bind<WebViewComponent>() with factory { url: String -> WebViewComponent(url) }
    bind<CMSProfilingUseCase>() with provider { CMSProfilingUseCase(instance()) }
    bind<SettingsUseCase>() with provider { SettingsUseCase(instance(), instance()) }
    bind<CalendarProvider>() with singleton { CalendarProvider(instance()) }

    // Each interceptor is kept as a singleton and also added to the Interceptor set
    bind<AuthorizationInterceptor>() with singleton { AuthorizationInterceptor(instance()) }
    // The provider returns the AuthorizationInterceptor singleton instead of building a new one.
    // So the object in the Retrofit chain is the same one injected by its own type, and state held
    // in it is shared.
    bind<Interceptor>().inSet() with provider { instance<AuthorizationInterceptor>() }
    bind<LanguageInterceptor>() with singleton { LanguageInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<LanguageInterceptor>() }
    bind<ProgramInterceptor>() with singleton { ProgramInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<ProgramInterceptor>() }
    bind<DeviceInfoInterceptor>() with singleton { DeviceInfoInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<DeviceInfoInterceptor>() }
    bind<ApplicationVersionInterceptor>() with singleton { ApplicationVersionInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<ApplicationVersionInterceptor>() }
    bind<SessionExpiredInterceptor>() with singleton { SessionExpiredInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<SessionExpiredInterceptor>() }
    bind<ServerTimeInterceptor>() with singleton { ServerTimeInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<ServerTimeInterceptor>() }
    bind<MaintenanceInterceptor>() with singleton { MaintenanceInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<MaintenanceInterceptor>() }
    bind<ForceUpdateInterceptor>() with singleton { ForceUpdateInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<ForceUpdateInterceptor>() }
    bind<ErrorResponseInterceptor>() with singleton { ErrorResponseInterceptor(instance()) }
    bind<Interceptor>().inSet() with provider { instance<ErrorResponseInterceptor>() }
    // A fixed ProgramConfiguration, created with null, that is shared by every consumer.
    bind<ProgramConfiguration>() with instance(ProgramConfiguration(null))
    bind<TokenRefreshInterceptor>() with singleton { TokenRefreshInterceptor(instance()) }
    // TokenRefreshInterceptor is the last entry contributed to the set in this module. It depends
    // on one resolved dependency.
    bind<Interceptor>().inSet() with provider { instance<TokenRefreshInterceptor>() }

    bind<ImageUrlProvider>() with provider { ImageUrlProvider(instance(), instance()) }
    bind<DictionaryUseCase>() with provider { DictionaryUseCase(instance()) }
    bind<ImageViewerComponent>() with factory { activity: Activity -> ImageViewerComponent(activity) }
    bind<ScannerComponent>() with factory { activity: Activity -> ScannerComponent(activity) }
    bind<ParametersUseCase>() with provider { ParametersUseCase(instance()) }
    bind<BalanceUseCase>() with provider { BalanceUseCase(instance()) }
    bind<TransactionsUseCase>() with provider { TransactionsUseCase(instance()) }
    // Uses a provider, so the language is read from Locale.getDefault() on each request, and a
    // later change to the default locale is picked up. For example, a default of en_US yields
    // "en".
    bind<String>("DEFAULT_LANGUAGE") with provider { Locale.getDefault().language }

    // Declares the LogoutListener set, which the inSet() binding below and any importing module
    // can add to.
    bind() from setBinding<LogoutListener>()
    bind<LocationComponent>() with factory { activity: Activity -> LocationComponent(activity) }
    bind<ExternalAppLauncher>() with factory { activity: Activity -> ExternalAppLauncher(activity) }
    bind<CalendarEventComponent>() with factory { activity: Activity -> CalendarEventComponent(activity) }
    bind<ContactComponent>() with factory { activity: Activity -> ContactComponent(activity) }
    // LogoutManager is a singleton, so it receives the listener set once, on its first resolution.
    bind<LogoutManager>() with singleton { LogoutManager(instance<Set<LogoutListener>>()) }
    // Adds the database listener to the logout set as a singleton, so it is created once.
    bind<LogoutListener>().inSet() with singleton { DatabaseLogoutListener(instance()) }
    // Provides an empty list on each request under the POINT_TYPES tag.
    bind<List<String>>("POINT_TYPES") with provider { emptyList<String>() }
    // Binds the Int 6 under the tag "filterSearchVisibleFrom". Consumers get it by requesting an
    // Int with that tag.
    constant("filterSearchVisibleFrom") with 6
    // Each request gets a Completable that signals completion as soon as it is subscribed, without
    // doing any work.
    bind<Completable>("DELETE_FIREBASE_TOKEN_TAG") with provider { Completable.complete() }
    // Uses the same tag as the Completable above without clashing, because Kodein keys bindings by
    // both type and tag. This factory needs the token String.
    bind<FirebaseTokenService>("DELETE_FIREBASE_TOKEN_TAG") with factory { token: String -> FirebaseTokenService(token, instance()) }
    bind<TermsAndConditionsComponent>() with factory { activity: Activity -> TermsAndConditionsComponent(activity) }
    bind<RatingComponent>() with factory { activity: Activity -> RatingComponent(activity) }

    // Both dashboard update tags resolve to Completables that complete immediately on subscribe.
    bind<Completable>(DashboardContract.DASHBOARD_UPDATE_OTHER) with provider { Completable.complete() }
    bind<Completable>(DashboardContract.DASHBOARD_UPDATE_BALANCES) with provider { Completable.complete() }
    // A new DashboardUseCase is built on each request from two resolved dependencies.
    bind<DashboardUseCase>() with provider { DashboardUseCase(instance(), instance()) }
    bind<MenuUseCase>() with provider { MenuUseCase(instance()) }
    // One NavigationRuleRepository is shared by all callers.
    bind<NavigationRuleRepository>() with singleton { NavigationRuleRepository() }
    bind<OtpUseCase>() with provider { OtpUseCase(instance()) }
    bind<RootUseCase>() with provider { RootUseCase(instance()) }
    bind<ConsentsUseCase>() with provider { ConsentsUseCase(instance()) }
    // Resolves the regex by the OTP_SMS_REGEX tag. The String binding for that tag appears further
    // down, which works because resolution happens only when the factory is called.
    bind<OtpSmsRetriever>() with factory { activity: Activity -> OtpSmsRetriever(activity, instance(OtpPresenterContract.OTP_SMS_REGEX)) }
    bind<PhoneNumberFormatter>() with factory { countryCode: String -> PhoneNumberFormatter(countryCode) }
    bind<CountriesUseCase>() with provider { CountriesUseCase(instance()) }
    // The pattern matches one or more decimal digits in a row. In a Kotlin string literal the two
    // backslashes become a single backslash.
    bind<String>(OtpPresenterContract.OTP_SMS_REGEX) with provider { "\\d+" }
    // Two tags for the same NavigationRule type, one here and one for guests on the next line.
    // Each is a provider, so every request builds a new, separate NavigationRule.
    bind<NavigationRule>(DashboardContract.DASHBOARD_GET_NAVIGATION_RULE) with provider { NavigationRule() }
    bind<NavigationRule>(DashboardContract.DASHBOARD_GET_NAVIGATION_GUEST_RULE) with provider { NavigationRule() }
    // The navigation, profiling and settings logout tags all resolve to Completables that complete
    // immediately with no work.
    bind<Completable>(DashboardContract.DASHBOARD_UPDATE_NAVIGATION) with provider { Completable.complete() }
    bind<Completable>(CMSProfilingDialog.UPDATE_PROFILING_TAG) with provider { Completable.complete() }
    bind<Completable>(CMSProfilingDialog.GET_PROFILING_TAG) with provider { Completable.complete() }
    bind<Completable>(SettingsContract.SETTINGS_LOGOUT_COMPLETABLE_TAG) with provider { Completable.complete() }
    // Each request gets a new NotificationsUseCase built from one resolved dependency.
    bind<NotificationsUseCase>() with provider { NotificationsUseCase(instance()) }
    bind<MessagesUseCase>() with provider { MessagesUseCase(instance()) }
    bind<AppRatingUseCase>() with provider { AppRatingUseCase(instance()) }
    // One BadgeCounter is shared across the app.
    bind<BadgeCounter>() with singleton { BadgeCounter() }
    // A singleton PublishSubject under this tag, so whoever emits and whoever subscribes reach the
    // same subject through the container. A PublishSubject only delivers items emitted after a
    // subscriber attaches.
    bind<PublishSubject<Unit>>(RootContract.ROOT_UPDATE_PUBLISHER) with singleton { PublishSubject.create<Unit>() }
    // A second singleton subject under a different tag, kept separate from the root-update subject
    // above even though the type is the same.
    bind<PublishSubject<Unit>>(RootContract.PUSH_PUBLISHER) with singleton { PublishSubject.create<Unit>() }
    bind<PushDataParser>() with provider { PushDataParser(instance()) }
    // PushTokenRepository is a singleton, so every consumer shares one repository.
    bind<PushTokenRepository>() with singleton { PushTokenRepository(instance()) }
}
