package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.lottery.EkoLotteriesListViewModel
import com.talronor.clm.mobile.eko.lottery.EkoLotteriesRenderable
import com.talronor.clm.mobile.eko.lottery.data.EkoLotteryRepository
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
import io.reactivex.Observable
import io.reactivex.Single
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
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobile.eko.util.style.EkoButtonStyles
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageBoardRenderable
import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import io.reactivex.Completable
import io.reactivex.functions.Function4
import com.github.salomonbrys.kodein.with
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton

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
    bind<SettingsContract.SettingViewModel>() with factory { fragment: Fragment -> with(fragment).instance<EkoSettingsViewModel>() }

    /** MEMBER: the eko customer model, its edits through PATCH meOTPMobile, the edit screen */
    bind<ModelHandler<CustomerDetails>>() with provider (EkoDependency7)
    bind<EkoRestMemberRepository>() with singleton (EkoRestMemberRepositoryProvider)
    bind<MemberContract.MemberRepository>(overrides = true) with provider (EkoDependency75)
    bind<MemberContract.EditCustomerViewModel>() with factory (EkoDependency79)
    bind<EkoMemberContract.EkoEditCustomerPresenter>() with factory (EkoEditCustomerPresenterFactory)
    bind<MemberContract.MyAccountViewModel>() with factory (EkoDependency78)
    bind<EkoMemberContract.EkoMyAccountPresenter>() with factory (EkoDependency77)

    /** VIEW KIT: eko's button looks (setButtonEnabled/Disabled) */
    bind<CLMStyleContainer<CLMButton.Style>>() with singleton { EkoButtonStyles() }

    /** SIGN-IN: reCAPTCHA, the login that sends its token, eko's walkthrough */
    import(EkoReCaptchaUseCaseBinding)
    bind<ReCaptchaProvider>() with singleton(GoogleReCaptchaProviderFactory)
    bind<String>(tag = ReCaptchaProvider.RE_CAPTCHA_KEY) with provider { "RECAPTCHA_SITE_KEY_PLACEHOLDER" }
    bind<LoginContract.LoginViewModel>(overrides = true) with factory { fragment: Fragment ->
        ViewModelProvider(fragment)[EkoLoginViewModel::class.java]
    }
    /** ENROLMENT */
    import(ekoEnrollDependency)
    bind<EkoWalkthroughContract.EkoWalkthroughPresenter>() with factory { (view, fragment): Pair<EkoSrbWalkthroughContract.EkoSrbWalkthroughView, Fragment> ->
        EkoWalkthroughPresenter(view, with(fragment).instance(), instance(), instance(), with(view as Architecture.CustomView).instance(), instance())
    }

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
})
