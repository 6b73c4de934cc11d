package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.lottery.EkoLotteriesListViewModel
import com.talronor.clm.mobile.eko.more.header.EkoHeaderMoreMenuComponentController
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobile.eko.points.transfer.BALANCE_UPDATE_TAG
import com.talronor.clm.mobile.eko.lottery.EkoLotteriesRenderable
import com.talronor.clm.mobile.eko.lottery.data.EkoLotteryRepository
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryModelHandler
import com.talronor.clm.mobile.eko.lottery.details.won.EkoLotteryWonPresenter
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import com.talronor.clm.mobileapp.redemption.lottery.domain.LotteryUseCase
import com.talronor.clm.mobile.eko.settings.EkoSettingsPresenter
import com.talronor.clm.mobile.eko.settings.EkoSettingsViewModel
import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImage
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.BaseNavigator
import com.talronor.clm.mobile.eko.offer.EkoOfferContract
import com.talronor.clm.mobile.eko.offer.data.EkoOfferHandler
import com.talronor.clm.mobile.eko.offer.presentation.EkoOffersRenderable
import com.talronor.clm.mobile.eko.offer.presentation.coupon.EkoCouponsRenderable
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.talronor.clm.mobileapp.offer.presentation.main.MainOfferScreen
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.PureFabricationContract
import io.reactivex.Observable
import io.reactivex.Single
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.member.data.EkoRestMemberRepository
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.captcha.ReCaptchaProvider
import com.talronor.clm.mobile.eko.login.EkoLoginViewModel
import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughContract
import com.talronor.clm.mobile.eko.walkthrough.EkoWalkthroughContract
import com.talronor.clm.mobile.eko.walkthrough.EkoWalkthroughPresenter
import com.talronor.clm.mobileapp.login.LoginContract
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardFilters
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardSearchComponentRenderable
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.RestRewardRepository
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardSearchComponentModel
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price
import io.reactivex.subjects.BehaviorSubject
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobile.eko.util.style.EkoButtonStyles
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobile.eko.transaction.EkoTransactionFilter
import com.talronor.clm.mobile.eko.transaction.EkoTransactionSearchComponentModel
import com.talronor.clm.mobile.eko.transaction.EkoTransactionsPresenter
import com.talronor.clm.mobile.eko.transaction.EkoTransactionsRenderable
import com.talronor.clm.mobile.eko.transaction.EkoTransactionsViewModel
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageBoardRenderable
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import io.reactivex.Completable
import io.reactivex.functions.Function4
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.with
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobile.eko.location.EkoLocationContract
import com.talronor.clm.mobile.eko.location.EkoLocationFilterProvider
import com.talronor.clm.mobile.eko.location.EkoLocationFilters
import com.talronor.clm.mobile.eko.location.EkoLocationPresenter
import com.talronor.clm.mobile.eko.location.EkoLocationRenderable
import com.talronor.clm.mobile.eko.location.EkoLocationSearchComponentModel
import com.talronor.clm.mobile.eko.location.EkoLocationViewModel
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.LocationRelatedItem
import com.talronor.clm.mobile.eko.totp.EkoTotpRepository
import com.talronor.clm.mobile.eko.totp.EkoTotpRestRepository
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract

/**
 * With allowSilentOverride = false, a binding that replaces one from another module must say
 * overrides = true, and the others must not already be bound. The navigator is one shared
 * instance, providers build anew on each lookup, and factories need an argument: a Fragment,
 * Context, CustomView or screen-fragment pair.
 */
val ekoDependency = Kodein.Module(allowSilentOverride = false, init = {

    bind<BaseNavigator<EkoScreen>>() with singleton (EkoNavigatorProvider)
    bind<EkoBottomMenuImage>() with provider (EkoBottomMenuImageProvider)
    bind<EkoLotteryRepository>() with provider (EkoLotteryRepositoryProvider)
    bind<Architecture.UiEventHandler>(overrides = true) with factory (EkoUiEventResolverFactory)
    bind<EkoLotteriesListViewModel>() with factory (EkoLotteriesListViewModelFactory)
    bind<EkoLotteriesRenderable>() with factory (EkoLotteriesRenderableFactory)

    /** LOTTERIES: stored as EkoLottery */
    bind<EkoLotteryModelHandler>() with provider (EkoDependency8)
    bind<ModelHandler<Lottery>>() with provider { instance<EkoLotteryModelHandler>() }
    bind<LotteryContract.LotteryRepository>() with provider { instance<EkoLotteryRepository>() }
    Bind(LotteryUseCaseRef()) with provider { LotteryUseCase(instance()) }
    bind<EkoLotteryWonPresenter>() with factory (EkoLotteryWonPresenterProvider)
    bind<EkoSettingsViewModel>() with factory (EkoSettingsViewModelFactory)
    bind<EkoSettingsPresenter>() with factory (EkoSettingsPresenterFactory)

    /** OFFERS AND COUPONS */
    import(EkoOfferHandlerBinding)
    bind<ModelHandler<Offer>>() with provider { instance<EkoOfferHandler>() }
    bind<MainOfferScreen.OfferTabs>() with provider (EkoOfferTabsProvider)
    bind<EkoOfferContract.EkoMainOfferPresenter>() with factory (EkoMainOfferPresenterFactory)
    bind<EkoOfferContract.EkoOfferPresenter>() with factory (EkoOfferPresenterFactory)
    bind<EkoOffersRenderable>() with factory (EkoOffersRenderableFactory)
    bind<EkoCouponsRenderable>() with factory (EkoCouponsRenderableFactory())
    bind<OfferContract.CouponUseCase>(overrides = true) with provider (EkoCouponUseCaseProvider)
    bind<Single<List<OfferContract.PartnerOffer>>>() with provider (EmptyPartnerOffersProvider)
    bind<Observable<List<OfferContract.PartnerOffer>>>() with provider { instance<Single<List<OfferContract.PartnerOffer>>>().toObservable() }

    /** REWARDS, WISHLIST, BASKET, AUCTIONS */
    bind<RestRewardRepository>(overrides = true) with provider (EkoDependency65)
    bind<Observable<Price>>() with provider (EkoDependency66)
    bind<Observable<AuctionContract.AuctionCustomerBalance>>() with provider (EkoDependency67)
    bind<Observable<PureFabricationContract.CLMPoints>>(overrides = true) with provider (EkoDependency68)
    bind<Observable<List<RewardContract.CustomerBalance>>>() with provider {
        instance<Observable<Price>>().map { listOf(RewardContract.CustomerBalance(it.value.toLongOrNull() ?: 0L)) }
    }
    bind<EkoRewardFilters>() with provider (EkoRewardFiltersProvider())
    bind<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(RewardSearchComponentModel.COMPONENT_TAG) with singleton (RewardFiltersSubjectProvider())
    bind<EkoRewardSearchComponentRenderable>() with factory (EkoRewardSearchComponentRenderableFactory())
    bind<SearchContract.SearchComponentRenderable>(RewardSearchComponentModel.COMPONENT_TAG) with factory { context: Context -> with(context).instance<EkoRewardSearchComponentRenderable>() }
    bind<RewardContract.RewardListViewModel>(overrides = true) with factory (EkoRewardListViewModelProvider)
    bind<RewardContract.RewardsListPresenter>() with factory (EkoDependency69)
    bind<BasketContract.BasketCheckoutPresenter>() with factory (BasketCheckoutPresenterFactory)
    bind<AuctionContract.AuctionsListPresenter>() with factory (AuctionListPresenterFactory)

    /** ROOT AND NAVIGATION: the one navigator, under the screen types the router and the screens ask for */
    bind<Architecture.Navigator<EkoScreen>>() with singleton { instance<BaseNavigator<EkoScreen>>() }
    @Suppress("UNCHECKED_CAST")
    bind<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>() with singleton {
        instance<BaseNavigator<EkoScreen>>() as Architecture.Navigator<Architecture.Navigator.NavigationScreen>
    }
    import(EkoRootViewModelFactory)
    import(EkoRootPresenterFactory)
    bind<Architecture.RootPresenter>() with factory { activity: FragmentActivity -> with(activity).instance<EkoRootPresenter>() }
    bind<TierContract.TierUseCase>() with provider (EkoTierUseCaseProvider)
    /** TOTP: the virtual card's seed, fetched from eko's own path */
    bind<EkoTotpRestRepository>() with provider (EkoTotpRestRepositoryProvider)
    bind<EkoTotpRepository>() with provider (EkoTotpRepositoryProvider)
    bind<TotpContract.TotpRepository>(overrides = true) with provider { instance<EkoTotpRepository>() }
    bind<SettingsContract.SettingViewModel>() with factory { fragment: Fragment -> with(fragment).instance<EkoSettingsViewModel>() }

    /** MEMBER: the eko customer model, its edits through PATCH meOTPMobile, the edit screen */
    bind<ModelHandler<CustomerDetails>>() with provider (EkoDependency7)
    bind<EkoRestMemberRepository>() with singleton (EkoRestMemberRepositoryProvider)
    bind<MemberContract.MemberRepository>(overrides = true) with provider (EkoDependency75)
    bind<MemberContract.EditCustomerViewModel>() with factory (EkoDependency79)
    bind<EkoMemberContract.EkoEditCustomerPresenter>() with factory (EkoEditCustomerPresenterFactory)
    bind<MemberContract.MyAccountViewModel>() with factory (EkoDependency78)
    bind<EkoMemberContract.EkoMyAccountPresenter>() with factory (EkoDependency77)
    /** The settings screen asks for the contract's presenter with its (screen, fragment) pair. */
    bind<SettingsContract.SettingsPresenter>() with factory { pair: Pair<SettingsContract.Screen, Fragment> -> with(pair).instance<EkoSettingsPresenter>() }

    /** VIEW KIT: eko's button looks (setButtonEnabled/Disabled) */
    bind<CLMStyleContainer<CLMButton.Style>>() with singleton { EkoButtonStyles() }

    /** SIGN-IN: reCAPTCHA, the login that sends its token, the password change, eko's walkthrough */
    import(EkoReCaptchaUseCaseBinding)
    bind<ReCaptchaProvider>() with singleton(GoogleReCaptchaProviderFactory)
    bind<String>(tag = ReCaptchaProvider.RE_CAPTCHA_KEY) with provider { "RECAPTCHA_SITE_KEY_PLACEHOLDER" }
    bind<LoginContract.LoginViewModel>(overrides = true) with factory { fragment: Fragment ->
        ViewModelProvider(fragment)[EkoLoginViewModel::class.java]
    }
    bind<MemberContract.ChangePasswordPresenter>() with factory(EkoChangePasswordPresenterFactory)
    /** ENROLMENT */
    import(ekoEnrollDependency)
    bind<EkoWalkthroughContract.EkoWalkthroughPresenter>() with factory { (view, fragment): Pair<EkoSrbWalkthroughContract.EkoSrbWalkthroughView, Fragment> ->
        EkoWalkthroughPresenter(view, with(fragment).instance(), instance(), instance(), with(view as Architecture.CustomView).instance(), instance())
    }

    /** TRANSACTIONS: the list (own or a household member's), its filter and search, the details' date format */
    bind<EkoTransactionsViewModel>() with factory(EkoTransactionsViewModelFactory)
    bind<EkoTransactionContract.EkoTransactionsViewModel>() with factory { fragment: Fragment -> with(fragment).instance<EkoTransactionsViewModel>() }
    bind<EkoTransactionsPresenter>() with factory(EkoTransactionsPresenterFactory)
    bind<EkoTransactionsRenderable>() with factory(EkoTransactionsRenderableFactory)
    bind<EkoTransactionFilter>(EkoTransactionContract.FILTER_COMPONENT) with provider(EkoTransactionFilterProvider)
    bind<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(EkoTransactionContract.FILTER_COMPONENT) with singleton(TransactionFilterSubjectSingleton)
    bind<SearchContract.SearchComponentModel>(EkoTransactionSearchComponentModel.COMPONENT_TAG) with provider(EkoTransactionSearchComponentModelFactory)
    bind<SearchContract.SearchComponentRouteHandler>(EkoTransactionSearchComponentModel.COMPONENT_TAG) with provider(EkoTransactionSearchRouteHandlerFactory)
    bind<ClmDateFormatter>("transactionDetailsDateFormatter") with provider { instance<ClmDateFormatter>() }

    /** COMMUNICATION: the message board's rows, the consent texts of the CMS pages */
    bind<ClmDateFormatter>(tag = "MESSAGE_DATE_FORMATTER") with provider { instance<ClmDateFormatter>() }
    bind<EkoMessageBoardRenderable>() with factory(EkoMessageBoardRenderableFactory)
    bind<Completable>(tag = CMSProfilingDialog.UPDATE_PROFILING_TAG) with provider(EkoCmsPagesUpdater)
    bind<Observable<List<Pair<String?, String?>>>>(tag = CMSProfilingDialog.GET_PROFILING_TAG) with provider {
        val pages = instance<CmsPagesContract.UseCase>()
        Observable.combineLatest(pages.getPages("terms-mobile"), pages.getPages("profiling"), pages.getPages("gdpr"),
            pages.getPages("marketing"), Function4(CmsConsentTextsProvider(this)))
    }

    /** FAMILY: the members and invitations pages, inviting a member */
    bind<HouseholdContract.MemberListPresenter>() with factory(MemberListPresenterFactory)
    bind<HouseholdContract.InviteListMemberPresenter>() with factory(InviteListMemberPresenterFactory)
    bind<HouseholdContract.InviteMemberPresenter>() with factory(InviteMemberPresenterFactory)

    /** POINTS: the balances fetched again after a transfer or a donation */
    bind<Completable>(tag = BALANCE_UPDATE_TAG) with provider(BalanceUpdateProvider)
    /** LOCATIONS: one view model per activity for the map and list tabs, the tabs, the filters, search */
    bind<EkoLocationViewModel>() with factory { fragment: Fragment -> EkoLocationViewModelFactory(this, fragment) }
    bind<LocationContract.LocationViewModel>() with factory { fragment: Fragment -> with(fragment).instance<EkoLocationViewModel>() }
    bind<EkoLocationContract.EkoLocationPresenter>() with factory { args: Pair<EkoLocationContract.EkoLocationScreen, Fragment> -> EkoLocationPresenterFactory(this, args) }
    bind<EkoLocationRenderable>() with factory { context: Context -> EkoLocationRenderableFactory(this, context) }
    bind<LocationContract.LocationTabs>() with factory { context: Context -> LocationTabsFactory(this, context) }
    bind<EkoLocationFilters>() with provider(EkoLocationFiltersFactory)
    bind<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(EkoLocationPresenter.FILTER_COMPONENT) with singleton(EkoFilterSubjectFactory)
    bind<EkoLocationFilterProvider>() with provider(EkoLocationFilterProviderFactory)
    bind<FilterContract.FilterProvider>(EkoLocationPresenter.FILTER_COMPONENT) with provider { instance<EkoLocationFilterProvider>() }
    bind<SearchContract.SearchComponentModel>(EkoLocationSearchComponentModel.COMPONENT_TAG) with provider { EkoLocationSearchComponentModelFactory(this) }
    bind<SearchContract.SearchComponentRouteHandler>(EkoLocationSearchComponentModel.COMPONENT_TAG) with provider { EkoLocationSearchComponentRouteHandlerFactory(this) }
    // The offers at a station: the stored offers of the station's partner
    bind<List<LocationRelatedItem>>() with factory { partnerCode: String ->
        instance<Architecture.LocalRepository>().getList(com.talronor.clm.mobile.eko.offer.data.EkoOfferImpl::class.java,
            instance<com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory>().equal("partner", partnerCode))
            .map { offer -> object : LocationRelatedItem { override val code = offer.code } }
    }
    /** SURVEYS: the survey list and survey screens (their view models kept by the showing fragment), the satisfaction questionnaire's date formatter */
    Bind(EkoSurveyListViewModelType()) with factory { fragment: Fragment -> ViewModelProvider(fragment)[com.talronor.clm.mobileapp.content.survey.presentation.SurveyListViewModel::class.java] }
    Bind(EkoSurveyDetailsViewModelType()) with factory { fragment: Fragment -> ViewModelProvider(fragment)[com.talronor.clm.mobileapp.content.survey.presentation.SurveyDetailsViewModel::class.java] }
    bind<com.talronor.clm.mobile.eko.survey.EkoSurveyListPresenter>() with factory(EkoSurveyListPresenterFactory)
    bind<com.talronor.clm.mobile.eko.survey.detail.EkoSurveyDetailsPresenter>() with factory(EkoSurveyDetailsPresenterFactory)
    bind<ClmDateFormatter>("SURVEY_SEND_DATE_FORMATTER") with provider { instance<ClmDateFormatter>() }

    /** DASHBOARD AND MORE MENU: the dashboard's presenter, the More screen's presenter and header, the bottom menu */
    Bind(EkoDependencyBinding41()) with factory(DashboardPresenterFactory)
    Bind(EkoDependencyBinding42(), null, true) with provider(EkoDashboardControllersBinding)
    // Partner offers have no source (EmptyPartnerOffersProvider): updating them has nothing to fetch
    bind<Completable>(tag = "COMPLETABLE_COUPON_PARTNER") with provider { Completable.complete() }
    Bind(EkoDependencyBinding43(), null, true) with factory(EkoMenuMorePresenterFactory)
    Bind(EkoDependencyBinding44()) with provider(EkoHeaderMoreMenuProvider)
    bind<EkoHeaderMoreMenuComponentController>() with provider(EkoHeaderMoreMenuComponentBinding)
    bind<DashboardComponentContract.DashboardComponentController>(MenuContract.MORE_MENU_HEADER) with provider { instance<EkoHeaderMoreMenuComponentController>() }
    bind<MenuContract.View>() with provider { CLMMenuViewProvider(this) }
})
