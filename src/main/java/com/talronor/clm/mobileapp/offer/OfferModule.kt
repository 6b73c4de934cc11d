/*
 * Registers the offers area's bindings. allowSilentOverride is false, so binding a type that is
 * already bound needs an explicit override. Retrofit services, the coupon model handler and the
 * offer filters are singletons, shared by everyone who resolves them. Repositories, use cases and
 * the search component model are providers, built anew on each lookup. Factories take an argument.
 * OfferFilter takes an Application. The offers view model takes a Fragment and reads the adapter
 * argument from it, defaulting to 0. The coupon presenter takes a (view, fragment) pair.
 * CouponsRenderable takes a Context.
 */
package com.talronor.clm.mobileapp.offer

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.talronor.clm.mobileapp.offer.data.CouponModelHandler
import com.talronor.clm.mobileapp.offer.data.CouponRepository
import com.talronor.clm.mobileapp.offer.data.OfferApi
import com.talronor.clm.mobileapp.offer.data.OfferRepository
import com.talronor.clm.mobileapp.offer.data.RestRedemptionRepository
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.talronor.clm.mobileapp.offer.domain.CouponUseCase
import com.talronor.clm.mobileapp.offer.domain.OfferDetailsUseCase
import com.talronor.clm.mobileapp.offer.domain.OfferSearchComponentModel
import com.talronor.clm.mobileapp.offer.domain.OfferUseCase
import com.talronor.clm.mobileapp.offer.presentation.OfferFilter
import com.talronor.clm.mobileapp.offer.presentation.OfferViewModel
import com.talronor.clm.mobileapp.offer.presentation.coupon.CouponPresenter
import com.talronor.clm.mobileapp.offer.presentation.coupon.CouponsRenderable
import com.talronor.clm.mobileapp.offer.presentation.coupon.CouponViewModel
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Retrofit

/**
 * The offers area's Kodein module, one of the base modules EnterpriseApplication loads: offers and
 * coupons over the core's REST, local storage and synchronization, the offers list's view model and
 * filter, the coupons list. The program binds the ModelHandler<Offer> that names its stored offer class.
 */
val offerModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<OfferApi>() with singleton { instance<Retrofit>().create(OfferApi::class.java) }
    bind<RestRedemptionRepository>() with singleton { instance<Retrofit>().create(RestRedemptionRepository::class.java) }
    bind<ModelHandler<Coupon>>() with singleton { CouponModelHandler() }
    bind<OfferContract.OfferRepository>() with provider { OfferRepository(instance(), instance(), instance(), instance()) }
    bind<OfferContract.CouponRepository>() with provider { CouponRepository(instance(), instance(), instance(), instance()) }
    bind<OfferContract.OfferUseCase>() with provider { OfferUseCase(instance(), instance(), instance(), instance(), instance()) }
    bind<OfferContract.OfferDetailsUseCase>() with provider { OfferDetailsUseCase(instance(), instance(), instance(), instance()) }
    bind<OfferContract.CouponUseCase>() with provider {
        // Each of the seven constructor arguments is resolved by its parameter's type.
        CouponUseCase(instance(), instance(), instance(), instance(), instance(), instance(), instance())
    }

    bind<OfferFilter>() with factory { app: Application -> OfferFilter(app) }
    bind<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(OfferSearchComponentModel.COMPONENT_TAG) with singleton {
        // The filter list is built once, from an OfferFilter made with the application. Every
        // lookup under the search component's tag gets the same subject, so a filter choice made
        // through it stays visible to later readers.
        with(instance<Application>()).instance<OfferFilter>().initFilters()
    }
    bind<SearchContract.SearchComponentModel>(OfferSearchComponentModel.COMPONENT_TAG) with provider { OfferSearchComponentModel(instance(), instance()) }
    bind<OfferContract.OfferViewModel>() with factory { fragment: Fragment ->
        fragment.viewModelOf(OfferViewModel::class.java, fragment.arguments?.getInt(BaseFragment.ARG_ADAPTER, 0) ?: 0)
    }

    bind<OfferContract.CouponPresenter>() with factory { view: Pair<OfferContract.CouponView, Fragment> ->
        CouponPresenter(view.first, instance(), view.second.viewModelOf(CouponViewModel::class.java),
            with(view.first as Architecture.CustomView).instance())
    }
    bind<CouponsRenderable>() with factory { context: Context -> CouponsRenderable(context) }
})
