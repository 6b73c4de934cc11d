package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.offer.domain.CouponSearchComponentModel
import com.talronor.clm.mobileapp.offer.domain.OfferSearchComponentModel
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.lottery.presentation.LotterySearchComponentModel
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardSearchComponentModel
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.bindings.inSet
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.Locale

/**
 * Calling this only creates the lambda; nothing is registered until it runs with a Kodein.Builder
 * as receiver. Each instance() call sits inside a binding's creation lambda, so it resolves when
 * that object is built: once for a singleton, and on every retrieval for provider and factory. A
 * missing binding therefore surfaces as a Kodein lookup error at that moment, not while this block
 * runs. Kodein rejects an overrides = true binding that has no earlier binding with the same type,
 * tag and argument type, so the block must run after the bindings it replaces.
 */
fun ekoDependency(): Kodein.Builder.() -> Unit = {
    //LoginContract
    bind<LoginContract.Presenter<*>>() with singleton { LoginPresenter() }
    bind<LoginContract.Presenter<*>>(overrides = true) with singleton { EkoLoginPresenter() }
    bind<LoginContract.View>(overrides = true) with provider { LoginFragment() }
    bind<LoginContract.View>(overrides = true) with factory { _: Boolean -> EkoLoginFragment() }

    bind<String>(tag = "DEFAULT_LANGUAGE", overrides = true) with provider { Locale.getDefault().language }

    //Form components
    bind<FormComponentModelFactory<EkoLoginFormComponentBinding>>(overrides = true) with singleton { FormComponentModelFactory(instance(), instance(), instance(), instance()) }

    bind<FormComponentModelProvider<EkoAddressFormComponentModel>>(
        overrides = true
    ) with singleton { FormComponentModelProvider(EkoAddressFormComponent(), instance(), instance("contactDataBluePrint"), instance("addressTypeSelectionFormField"), instance()
    )
    }

    bind<FormComponentModelProvider<EkoLoginFormComponentModel>>(
        overrides = true
    ) with singleton { FormComponentModelProvider(EkoLoginFormComponent(),instance(),instance("ekoBlueprint"),instance(),instance())
    }

    // ------------ Register Eco
    //Register contract
    bind<RegisterContract.Presenter>(overrides = true) with provider {
        // Each untagged instance() resolves the type of the constructor parameter in its position,
        // so arguments match only by position and inferred type. Swapping two constructor
        // parameters of the same type would still compile and would silently swap the injected
        // values. The tagged calls such as "maxAttempts" and "ssoEnvName" only find a binding
        // registered under exactly that tag for the parameter's type, because a tagged lookup
        // never falls back to the untagged binding of that type. As a provider, every retrieval
        // builds a new presenter and resolves all sixteen arguments again, so no presenter state
        // carries over between retrievals.
        RegisterEkoPresenter(
            instance(),
            instance(),
            instance("maxAttempts"),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance("ENV_RE_CAPTCHA_ENABLED"),
            instance(),
            instance("ssoEnvName"),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(TokenSource.BROWSER)
        )
    }

    bind<EkoUserDisplayComponent>() with provider { EkoUserDisplayComponent() }

    bind<RegisterContract.Presenter>(overrides = true) with provider {
        // Fifteen arguments, all untagged except the last, so each of the first fourteen parameter
        // types needs an untagged binding in the container. The last argument is looked up with
        // TokenSource.BROWSER as its tag, the same tag RegisterEkoPresenter and
        // RegisterEkoAddressPresenter use. Because this is a provider, the arguments are not
        // uniform. Dependencies bound as singletons are the same objects every other consumer
        // sees, while provider-bound ones are created afresh. For example, two successive
        // retrievals yield two presenters that share one EkoSessionManager or navigator instance
        // if they take one, but each gets its own new provider-bound objects.
        RegisterEnterEcoPresenter(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(TokenSource.BROWSER)
        )
    }

    bind<FormComponentModelProvider<EkoLoginFormComponentModel>>(
        overrides = true
    ) with singleton {
        // As a singleton, the five lookups run once, on the first retrieval. Every consumer of
        // FormComponentModelProvider<EkoLoginFormComponentModel> then shares the same provider
        // object and the blueprint bound under "ekoLoginFormComponentBluePrint". The first
        // argument is resolved from the container rather than constructed here, so it is whatever
        // binding matches that constructor parameter's type. Because a singleton holds on to what
        // it was given, any provider- or factory-bound dependency passed in here is also kept for
        // the life of the container rather than recreated per use.
        FormComponentModelProvider(
            instance(),
            instance(),
            instance("ekoLoginFormComponentBluePrint"),
            instance(),
            instance()
        )
    }

    bind<FormComponentModelProvider<EkoAuthFormComponentModel>>(
        overrides = true
    ) with singleton {
        // Kodein keys bind<T>() by the full generic type, so
        // FormComponentModelProvider<EkoAuthFormComponentModel> is a separate binding from the
        // login, address, phone verification and forgot-password providers in this block. Among
        // the arguments written here, only the blueprint tag, "authFormComponentBluePrint",
        // differs from those providers. The untagged lookups may still resolve different bindings
        // when the constructor's parameter types depend on the model type. The
        // FormComponentModelFactory<EkoAuthFormComponentModel> singleton for the same model type
        // is registered separately further down.
        FormComponentModelProvider(
            instance(),
            instance(),
            instance("authFormComponentBluePrint"),
            instance(),
            instance()
        )
    }

    bind<RegisterContract.Presenter>(overrides = true) with factory { view: RegisterContract.View ->
        RegisterEkoAddressPresenter(view,
            instance(),
            instance("LegalConsentDetailsFormBuilder"),
            instance("registrationConsentsFormComponent"),
            instance(),
            instance(),
            instance(),
            instance(),
            instance("EkoUserDisplayComponent"),
            instance(TokenSource.BROWSER),
            instance(),
            instance(),
            instance()
        )
    }

    bind<RegisterContract.AuthorizationPresenter>() with factory { view: RegisterContract.View ->
        RegisterAuthorizationPresenter(
            view,
            instance(),
            instance("authFormComponent"),
            instance()
        )
    }

    //CouponCaptureContract
    bind<FormComponentModelFactory<CaptureCouponFromComponentModel>>(overrides = true) with singleton {
        // The same four-argument shape is repeated for each form model type in this block. The
        // four untagged instance() calls resolve whatever types FormComponentModelFactory's
        // constructor declares for this model type. For example, the first screen to resolve
        // FormComponentModelFactory<CaptureCouponFromComponentModel> triggers the four lookups,
        // and a second screen gets the same object and triggers none. The
        // PurchaseCaptureFormComponentModel variant further down is bound differently, as a
        // factory taking an EntrySourceEntity, so each retrieval there builds a new factory.
        FormComponentModelFactory(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    bind<FormComponentModelProvider<CaptureCouponFromComponentModel>>(
        overrides = true
    ) with singleton {
        // The blueprint comes from the "formBlueprint" tag. The coupon-capture presenter bound
        // later receives its form through instance("formComponent"). Both tags have to be
        // registered in the container with exactly these strings, since a tagged lookup never
        // matches an untagged binding or a differently spelled tag. Being a singleton, this
        // provider and every argument it was given are shared by all screens that resolve
        // FormComponentModelProvider<CaptureCouponFromComponentModel>.
        FormComponentModelProvider(
            instance(),
            instance(),
            instance("formBlueprint"),
            instance(),
            instance()
        )
    }

    //PurchaseCaptureModule
    bind<PurchaseCaptureContract.View>(overrides = true) with singleton {
        // Bound as a singleton, unlike most views here, which use provider. Every retrieval of
        // PurchaseCaptureContract.View therefore returns the same fragment object, and its
        // EntrySourceEntity tagged "EntrySourceEntity" is resolved only once, at first retrieval.
        // Three different EntrySourceEntity sources appear in this block and they do not share a
        // key. The first is the tagged binding used here, by BasketLogger and by
        // DocumentTypeFormComponent. The second is the untagged instance<EntrySourceEntity>()
        // passed to PurchaseCaptureFormComponent. The third is the factory argument a caller
        // supplies when resolving CouponCaptureContract.View.
        EkoPurchaseCaptureFragment(
            instance("EntrySourceEntity")
        )
    }
    bind<PurchaseCaptureContract.Presenter<*>>(
        overrides = true
    ) with singleton { EkoPurchaseCapturePresenter(
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance(),
        instance("purchaseCaptureFormComponent"),
        instance("disabledSubmitButtonId"),
        instance(),
        instance(),
        instance("topicCaptureCompleteFailed"),
        instance("topicCaptureValidationFailed"),
        instance("transactionCaptureRequestPurchaseDate"),
        instance("transactionCaptureRequestTotalAmount"),
        instance("DocumentTypeFormComponent"),
        instance()
    ) }

    bind<BasketContract.Logger>() with singleton { BasketLogger(instance(), instance(), instance("EntrySourceEntity")) }

    bind<FormComponent<ModelProvider<*>>>(overrides = true) with singleton { DocumentTypeFormComponent(
        instance(),
        instance("disabledSubmitButtonId"),
        instance(),
        instance(),
        instance(),
        instance("EntrySourceEntity")
    ) }
    bind<FormComponentModelProvider<PurchaseCaptureFormComponentModel>>(
        overrides = true
    ) with singleton { FormComponentModelProvider(
        PurchaseCaptureFormComponent(
            instance<EntrySourceEntity>(), instance(MenuElementId.ADVANCED_FORM_FIELD_DISPLAY_FORM), instance(), instance(), instance(), instance(),
            instance(), instance()
        ), instance("disabledSubmitButtonId"), instance("purchaseCaptureBluePrint"), instance(), instance(
            "disabledSubmitButtonId"
        )
    ) }

    bind<FormComponentModelFactory<EkoAddressFormComponentModel>>(overrides = true) with singleton { FormComponentModelFactory(instance(), instance(), instance(), instance()) }
    bind<FormComponentModelFactory<EkoAuthFormComponentModel>>(overrides = true) with singleton { FormComponentModelFactory(instance(), instance(), instance(), instance()) }
    bind<FormComponentModelFactory<EkoLoginFormComponentModel>>(overrides = true) with singleton { FormComponentModelFactory(instance(), instance(), instance(), instance()) }
    bind<FormComponentModelFactory<PhoneVerificationFormComponentModel>>(overrides = true) with singleton { FormComponentModelFactory(instance(), instance(), instance(), instance()) }
    bind<FormComponentModelProvider<PhoneVerificationFormComponentModel>>(overrides = true) with singleton { FormComponentModelProvider(instance(), instance(), instance("phoneNumberVerificationForm"), instance(), instance()) }
    bind<FormComponentModelFactory<ForgotPasswordFormComponentModel>>(overrides = true) with singleton { FormComponentModelFactory(instance(), instance(), instance(), instance()) }
    bind<FormComponentModelProvider<ForgotPasswordFormComponentModel>>(overrides = true) with singleton { FormComponentModelProvider(instance(), instance(), instance("ecoBlueprint"), instance(), instance()) }

    //Date formatters
    bind<DateTimeFormatter>(tag = "transactionDateFormatter") with singleton { DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT) }
    bind<DateTimeFormatter>(tag = "MESSAGE_DATE_FORMATTER", overrides = true) with singleton { DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT) }
    bind<DateTimeFormatter>(tag = "profileDateFormatter") with singleton { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM) }
    bind<DateTimeFormatter>(tag = "transactionDetailsDateFormatter") with singleton { DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM) }
    bind<DateTimeFormatter>(tag = "SURVEY_SEND_DATE_FORMATTER", overrides = true) with singleton { DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT) }

    bind<Boolean>(tag = BasketContract.UPDATE_BALANCES_FORCED, overrides = true) with provider { true }
    bind<Boolean>(tag = CMSProfilingDialog.GET_PROFILING_TAG, overrides = true) with provider { false }

    bind<CouponCaptureContract.Presenter<*>>(overrides = true) with factory { view: CouponCaptureContract.View ->
        EkoCouponCapturePresenter(
            view,
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(MenuElementId.EKO_LOYALTY_CARDS),
            instance(),
            instance(),
            instance(),
            instance("topicCaptureValidationFailed"),
            instance("topicEnterMemberNumberFailed"),
            instance("topicCaptureCompleteFailed"),
            instance(),
            instance("formComponent")
        )
    }
    bind<BasketContract.Presenter<*>>() with factory { view: BasketContract.View -> GenericBasketPresenter(view, instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
        instance(), instance("discountsBasketComponent"), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
        instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(),
        instance("EntrySourceEntity"), instance(MenuElementId.MY_COUPONS), instance(), instance(), instance()) }
    bind<CouponCaptureContract.View>(overrides = true) with factory { entrySource: EntrySourceEntity ->
        EkoCouponCaptureFragment(
            entrySource
        )
    }

    bind<PostLoginUpdater>(tag = "postLoginUpdate", overrides = true) with provider { EkoPostLoginUpdater(instance(), instance()) }

    //Phone verification contract
    bind<PhoneVerificationContract.View>(overrides = true) with provider { PhoneVerificationFragment() }

    //Language update
    bind<CMSUpdaterContract.Presenter>() with factory { view: CMSUpdaterContract.View -> EkoCmsUpdaterPresenter(
        view, instance(), instance(),
        instance("maxAttempts"), instance(), instance(), instance(), instance(), instance(),
        instance(), instance("languageUpdateDisposable"), instance()
    ) }

    bind<OtpPresenterContract.Presenter>() with factory { view: OtpPresenterContract.View -> EkoOtpPresenter(view, instance(), instance()) }
    bind<String>(tag = OtpPresenterContract.OTP_SMS_REGEX, overrides = true) with provider { "\\d+" }

    bind<AuthFormComponent>() with provider { AuthFormComponent() }

    //Main activity
    bind<MainActivityContract.Presenter<*>>() with provider { MainActivityPresenter(instance(), instance(), instance(), instance(), instance(), instance(),
        instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance("loggedUsername"), instance("topicLogoutNeeded"),
        instance("topicRemoveCard"), instance("environmentName"), instance(), instance(), instance(), instance(), instance()) }

    bind<EkoSessionManager>() with singleton { EkoSessionManager(instance(), instance()) }

    bind<PhoneVerificationContract.Presenter<*>>(overrides = true) with factory { view: PhoneVerificationContract.View ->
        PhoneVerificationPresenter(
            view, instance(), instance("phoneNumberReview"),
            instance("phoneNumberVerificationForm"),
            instance(), instance(), instance(), instance(), instance(),
            instance()
        )
    }

    //Eco Forgot Password contract
    bind<ForgotPasswordContract.View>(overrides = true) with provider { EkoForgotPasswordFragment() }
    bind<ForgotPasswordContract.Presenter<*>>(overrides = true) with factory { view: ForgotPasswordContract.View -> EkoForgotPasswordPresenter(view, instance(), instance(), instance(), instance(),
        instance("ecoBlueprint"), instance("addressFormComponent"), instance("phoneNumberFormComponent"), instance("smsCodeFormComponent"), instance("authFormComponent"),
        instance()) }

    bind<MenuContract.HeaderView>(tag = MenuContract.MORE_MENU_HEADER, overrides = true) with provider { EkoMoreMenuHeaderView() }
    bind<EkoMenuContract.View>() with provider { EkoMenuFragment() }
    bind<MainActivityContract.View>(overrides = true) with provider { EkoMainActivity() }

    bind<EkoMenuContract.Presenter>() with factory { view: EkoMenuContract.View -> EkoMenuPresenter(view, instance(), instance()) }
    bind<EkoCardsContract.Presenter>() with factory { view: EkoCardsContract.View -> EkoCardsPresenter(view, instance(), instance()) }
    bind<EkoHomeContract.Presenter>() with factory { view: EkoHomeContract.View -> EkoHomePresenter(view, instance(), instance()) }

    //Search components
    bind<SearchComponentContract.Presenter>(tag = OfferSearchComponentModel.COMPONENT_TAG, overrides = true) with factory { view: SearchComponentContract.View -> EkoOfferSearchComponentPresenter(view, instance(), instance()) }
    bind<OfferListContract.View>(overrides = true) with provider { EkoOfferListFragment() }
    bind<CouponListContract.Presenter>() with factory { view: CouponListContract.View -> EkoCouponListPresenter(view, instance(), instance()) }
    bind<SearchComponentContract.Presenter>(tag = CouponSearchComponentModel.COMPONENT_TAG, overrides = true) with factory { view: SearchComponentContract.View -> EkoCouponSearchComponentPresenter(view, instance(), instance()) }
    bind<CouponListContract.View>(overrides = true) with provider { EkoCouponListFragment() }
    bind<SearchComponentContract.Presenter>(tag = RewardSearchComponentModel.COMPONENT_TAG, overrides = true) with factory { view: SearchComponentContract.View -> EkoRewardSearchComponentPresenter(view, instance(), instance()) }
    bind<SearchComponentContract.Model>(tag = RewardSearchComponentModel.COMPONENT_TAG, overrides = true) with singleton { RewardSearchComponentModel(instance()) }

    bind<EkoCardsContract.View>() with provider { EkoCardsFragment() }
    bind<RewardListContract.View>(overrides = true) with provider { EkoRewardListFragment() }
    bind<RewardDetailsContract.View>(overrides = true) with provider { EkoRewardDetailsFragment() }
    bind<TransactionsContract.View>(overrides = true) with provider { EkoTransactionsFragment() }
    bind<TransactionDetailsContract.View>(overrides = true) with provider { EkoTransactionDetailsFragment() }

    //Offer Details
    bind<OfferDetailsContract.Presenter<OfferSearchComponentModel>>(overrides = true) with factory { view: OfferDetailsContract.View -> OfferDetailsPresenter(view, instance(), instance(), instance()) }
    bind<OfferDetailsContract.View>(overrides = true) with factory { _: String -> OfferDetailsFragment() }

    bind<FormComponentModelFactory<PurchaseCaptureFormComponentModel>>(
        overrides = true
    ) with factory { _: EntrySourceEntity -> FormComponentModelFactory(
        instance(),
        instance(),
        instance(),
        instance()
    ) }

    bind<MessagesContract.View>(overrides = true) with provider { EkoMessagesFragment() }
    bind<MessagesContract.Presenter>(tag = "messageBoard", overrides = true) with factory { view: MessagesContract.View -> EkoMessageBoardPresenter(view, instance(), instance("MESSAGE_DATE_FORMATTER")) }

    bind<EkoHomeContract.View>() with provider { EkoHomeFragment() }
    bind<ProfileContract.View>(overrides = true) with provider { EkoProfileFragment() }
    bind<ProfileContract.Presenter>(overrides = true) with factory { view: ProfileContract.View -> EkoProfilePresenter(view, instance(), instance("profileDateFormatter")) }
    bind<CardDetailsContract.Presenter>() with factory { view: CardDetailsContract.View -> EkoCardDetailsPresenter(view, instance(), instance()) }
    bind<TransactionsContract.Presenter>(overrides = true) with factory { view: TransactionsContract.View -> EkoTransactionsPresenter(view, instance(), instance("transactionDateFormatter")) }
    bind<TransactionDetailsContract.Presenter>(overrides = true) with factory { view: TransactionDetailsContract.View -> EkoTransactionDetailsPresenter(view, instance(), instance("transactionDetailsDateFormatter")) }
    bind<SettingsContract.Presenter>() with factory { view: SettingsContract.View -> EkoSettingsPresenter(view, instance(), instance()) }
    bind<RewardListContract.Presenter>(overrides = true) with factory { view: RewardListContract.View -> EkoRewardListPresenter(view, instance(), instance()) }
    bind<RewardDetailsContract.Presenter>(overrides = true) with factory { view: RewardDetailsContract.View -> EkoRewardDetailsPresenter(view, instance(), instance()) }
    bind<OfferListContract.Presenter>(overrides = true) with factory { view: OfferListContract.View -> EkoOfferListPresenter(view, instance(), instance()) }
    bind<SurveyContract.Presenter>() with factory { view: SurveyContract.View -> EkoSurveyPresenter(view, instance(), instance("SURVEY_SEND_DATE_FORMATTER")) }
    bind<LocationListContract.Presenter>(overrides = true) with factory { view: LocationListContract.View -> EkoLocationListPresenter(view, instance(), instance()) }
    bind<LocationDetailsContract.Presenter>(overrides = true) with factory { view: LocationDetailsContract.View -> EkoLocationDetailsPresenter(view, instance(), instance()) }

    bind<SearchComponentContract.Presenter>(tag = "LocationSearchComponent", overrides = true) with factory { view: SearchComponentContract.View -> EkoLocationSearchComponentPresenter(view, instance(), instance()) }
    bind<SearchComponentContract.View>(tag = "LocationSearchComponent", overrides = true) with provider { EkoLocationSearchComponentView() }
    bind<SearchComponentContract.Model>(tag = "LocationSearchComponent", overrides = true) with provider { LocationSearchComponentModel(instance()) }
    bind<LocationFilterRenderer>() with provider { EkoLocationFilterRenderer() }
    bind<SearchComponentContract.FilterView>(tag = "LocationSearchComponent", overrides = true) with provider { EkoLocationFilterView() }
    bind<SearchComponentContract.Filter>(tag = "LocationSearchComponent", overrides = true) with singleton { LocationFilter(instance()) }

    bind<LotteryListContract.Presenter>() with factory { view: LotteryListContract.View -> EkoLotteryListPresenter(view, instance(), instance()) }
    bind<SurveyListContract.Presenter>() with factory { view: SurveyListContract.View -> EkoSurveyListPresenter(view, instance(), instance()) }

    bind<SearchComponentContract.Presenter>(tag = "EkoTransactionsSearchComponent") with factory { view: SearchComponentContract.View -> EkoTransactionsSearchComponentPresenter(view, instance(), instance()) }
    bind<SearchComponentContract.View>(tag = "EkoTransactionsSearchComponent") with provider { EkoTransactionsSearchComponentView() }
    bind<SearchComponentContract.Model>(tag = "EkoTransactionsSearchComponent") with provider { EkoTransactionsSearchComponentModel(instance()) }
    bind<SearchComponentContract.FilterView>(tag = "TransactionFilterComponent") with provider { EkoTransactionFilterView() }
    bind<SearchComponentContract.Filter>(tag = "TransactionFilterComponent", overrides = true) with singleton { TransactionFilter(instance()) }

    bind<LotteryListContract.View>(overrides = true) with provider { EkoLotteryListFragment() }
    bind<SearchComponentContract.Presenter>(tag = LotterySearchComponentModel.COMPONENT_TAG, overrides = true) with factory { view: SearchComponentContract.View -> EkoLotterySearchComponentPresenter(view, instance(), instance()) }
    bind<CouponDetailsContract.Presenter>(overrides = true) with factory { view: CouponDetailsContract.View -> EkoCouponDetailsPresenter(view, instance(), instance()) }
    bind<LotteryDetailsContract.Presenter>(overrides = true) with factory { view: LotteryDetailsContract.View -> EkoLotteryDetailsPresenter(view, instance(), instance()) }
    bind<DashboardContract.Presenter>(overrides = true) with factory { view: DashboardContract.View -> EkoDashboardPresenter(view, instance(), instance()) }
    bind<ChangePasswordContract.Presenter>(overrides = true) with factory { view: ChangePasswordContract.View -> EkoChangePasswordPresenter(view, instance(), instance()) }

    bind<Boolean>(tag = CMSProfilingDialog.UPDATE_PROFILING_TAG, overrides = true) with provider { true }
    bind<EkoCmsProfilingDialog>() with provider { EkoCmsProfilingDialog() }
    bind<SettingsContract.View>(overrides = true) with provider { EkoSettingsFragment() }

    bind<ContactContract.Presenter>(overrides = true) with factory { view: ContactContract.View -> EkoContactPresenter(view, instance(), instance()) }
    bind<FaqContract.Presenter>(overrides = true) with factory { view: FaqContract.View -> EkoFaqPresenter(view, instance(), instance()) }
    bind<TermsContract.Presenter>(overrides = true) with factory { view: TermsContract.View -> EkoTermsPresenter(view, instance(), instance()) }
    bind<ConsentsContract.Presenter>(overrides = true) with factory { view: ConsentsContract.View -> EkoConsentsPresenter(view, instance(), instance()) }
    bind<DeleteAccountContract.Presenter>(overrides = true) with factory { view: DeleteAccountContract.View -> EkoDeleteAccountPresenter(view, instance(), instance()) }

    bind<String>(tag = "RE_CAPTCHA_KEY") with provider { "RECAPTCHA_SITE_KEY_PLACEHOLDER" }
    bind<ReCaptchaVerifier>() with singleton { EkoReCaptchaVerifier(instance(), instance("RE_CAPTCHA_KEY")) }
    bind<EkoWebViewContract.View>() with provider { EkoWebViewFragment() }
    bind<Architecture.Navigator>(overrides = true) with singleton { EkoNavigator(instance()) }
    bind<SplashContract.View>(overrides = true) with provider { EkoSplashFragment() }
    bind<EkoCardsRepository>() with singleton { EkoCardsRepository(instance(), instance()) }

    bind<ApplicationLifecycleObserver>().inSet() with singleton { EkoSessionObserver(instance()) }
}
