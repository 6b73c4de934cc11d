/*
 * Registers redemption bindings in a Kodein module that does not allow silent overrides, so
 * rebinding a type and tag bound here must be declared as an override. Reward, wishlist and basket
 * services come from the Retrofit tagged REDEMPTION_RETROFIT, which is the untagged one passed
 * through readingModels with the reward handler's class mappings; AuctionApi uses the untagged
 * one. The basket repository is a singleton, so every BasketUseCase shares its cached basket,
 * while most other repositories and use cases are rebuilt per lookup. Presenter factories cast the
 * view in their pair to Architecture.CustomView to resolve the event handler, so that view must
 * implement it.
 */
package com.talronor.clm.mobileapp.redemption

import android.app.Application
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobile.auction.data.AuctionApi
import com.talronor.clm.mobile.auction.domain.AuctionUseCase
import com.talronor.clm.mobile.auction.presentation.AuctionBidPresenter
import com.talronor.clm.mobile.auction.presentation.AuctionBidViewModel
import com.talronor.clm.mobile.auction.presentation.AuctionsListViewModel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.basket.data.BasketApi
import com.talronor.clm.mobileapp.redemption.basket.data.BasketRepository
import com.talronor.clm.mobileapp.redemption.basket.domain.BasketUseCase
import com.talronor.clm.mobileapp.redemption.basket.presentation.BasketCheckoutViewModel
import com.talronor.clm.mobileapp.redemption.basket.presentation.BasketSummaryPresenter
import com.talronor.clm.mobileapp.redemption.basket.presentation.BasketSummaryViewModel
import com.talronor.clm.mobileapp.redemption.basket.presentation.promocode.BasketPromoCodePresenter
import com.talronor.clm.mobileapp.redemption.basket.presentation.promocode.BasketPromoCodeScreen
import com.talronor.clm.mobileapp.redemption.basket.presentation.promocode.BasketPromoCodeViewModel
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.RestRewardRepository
import com.talronor.clm.mobileapp.redemption.reward.data.RestRewardRepositoryImpl
import com.talronor.clm.mobileapp.redemption.reward.data.RetrofitRewardRepository
import com.talronor.clm.mobileapp.redemption.reward.data.RewardModelHandler
import com.talronor.clm.mobileapp.redemption.reward.data.RewardRepository
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.data.readingModels
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardSearchComponentModel
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardUseCase
import com.talronor.clm.mobileapp.redemption.reward.presentation.RewardListViewModel
import com.talronor.clm.mobileapp.redemption.reward.presentation.RewardSearchRouteHandler
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.talronor.clm.mobileapp.redemption.wishlist.data.RestWishlistRepository
import com.talronor.clm.mobileapp.redemption.wishlist.data.WishlistRepository
import com.talronor.clm.mobileapp.redemption.wishlist.domain.WishlistUseCase
import com.talronor.clm.mobileapp.redemption.wishlist.presentation.WishlistPresenter
import com.talronor.clm.mobileapp.redemption.wishlist.presentation.WishlistViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Retrofit

/**
 * The rewards area's Kodein module, one of the base modules EnterpriseApplication loads: the
 * catalogue, the wishlist, the basket and its order, auctions. A program binds its own REST
 * encoding, filters, balance streams and list presenters.
 */
val redemptionModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<ModelHandler<Reward>>() with singleton { RewardModelHandler() }
    bind<Retrofit>(REDEMPTION_RETROFIT) with singleton { instance<Retrofit>().readingModels(instance<ModelHandler<Reward>>().getClassMappings()) }
    bind<RetrofitRewardRepository>() with singleton { instance<Retrofit>(REDEMPTION_RETROFIT).create(RetrofitRewardRepository::class.java) }
    bind<RestWishlistRepository>() with singleton { instance<Retrofit>(REDEMPTION_RETROFIT).create(RestWishlistRepository::class.java) }
    bind<BasketApi>() with singleton { instance<Retrofit>(REDEMPTION_RETROFIT).create(BasketApi::class.java) }
    bind<AuctionApi>() with singleton { instance<Retrofit>().create(AuctionApi::class.java) }

    bind<RestRewardRepository>() with provider { RestRewardRepositoryImpl(instance()) }
    bind<RewardContract.RewardsRepository>() with provider { RewardRepository(instance(), instance(), instance(), instance(), instance(), instance()) }
    bind<RewardContract.RewardUseCase>() with provider { RewardUseCase(instance(), instance(), instance(), instance(), instance(), instance()) }
    bind<WishlistContract.WishlistRepository>() with provider { WishlistRepository(instance(), instance(), instance(), instance()) }
    bind<WishlistContract.WishlistUseCase>() with provider { WishlistUseCase(instance(), instance()) }
    bind<BasketContract.BasketRepository>() with singleton { BasketRepository(instance(), instance()) }
    bind<BasketContract.BasketUseCase>() with provider { BasketUseCase(instance(), instance(), instance()) }
    bind<AuctionContract.AuctionUseCase>() with singleton { AuctionUseCase(instance(), instance(), instance()) }

    /** The catalogue's partners and the member's balances per point type, for the filters; none are served. */
    bind<Observable<List<RewardContract.PartnerReward>>>() with provider { Observable.just(emptyList<RewardContract.PartnerReward>()) }
    bind<Completable>("COMPLETABLE_REWARD_PARTNER") with provider { Completable.complete() }
    bind<SearchContract.SearchComponentModel>(RewardSearchComponentModel.COMPONENT_TAG) with provider {
        // A provider, so each lookup builds a new model with its three arguments resolved by type.
        // The model and RewardSearchRouteHandler are both bound under COMPONENT_TAG, so a search
        // component that resolves either by that tag gets the reward versions. Because the module
        // rejects silent overrides, another module binding the same type under that tag must
        // declare the override.
        RewardSearchComponentModel(instance(), instance(), instance())
    }
    bind<SearchContract.SearchComponentRouteHandler>(RewardSearchComponentModel.COMPONENT_TAG) with provider { RewardSearchRouteHandler(instance()) }

    bind<RewardContract.RewardListViewModel>() with factory { fragment: Fragment ->
        fragment.requireActivity().viewModelOf(RewardListViewModel::class.java, fragment.arguments?.getString(BaseFragment.OBJECT_ID).orEmpty())
    }
    bind<WishlistContract.WishlistPresenter>() with factory { view: Pair<WishlistContract.WishlistView, Fragment> ->
        WishlistPresenter(view.first, instance(), view.second.viewModelOf(WishlistViewModel::class.java),
            with(view.first as Architecture.CustomView).instance())
    }
    bind<BasketContract.BasketCheckoutViewModel>() with factory { fragment: Fragment -> fragment.viewModelOf(BasketCheckoutViewModel::class.java) }
    bind<BasketContract.BasketSummaryPresenter>() with factory { view: Pair<BasketContract.BasketSummaryView, Fragment> ->
        BasketSummaryPresenter(view.first, instance(), view.second.viewModelOf(BasketSummaryViewModel::class.java),
            with(view.first as Architecture.CustomView).instance())
    }
    bind<BasketPromoCodePresenter>() with factory { view: Pair<BasketPromoCodeScreen, Fragment> ->
        BasketPromoCodePresenter(instance(), view.second.viewModelOf(BasketPromoCodeViewModel::class.java), with(view.first as Architecture.CustomView).instance())
    }
    bind<AuctionContract.AuctionsListViewModel>() with factory { fragment: Fragment -> fragment.viewModelOf(AuctionsListViewModel::class.java) }
    bind<AuctionContract.AuctionBidPresenter>() with factory { view: Pair<AuctionContract.AuctionBidView, Fragment> ->
        AuctionBidPresenter(view.first, instance(), view.second.viewModelOf(AuctionBidViewModel::class.java,
            view.second.arguments?.getSerializable(BaseFragment.OBJECT_ID)?.toString().orEmpty()),
            with(view.first as Architecture.CustomView).instance())
    }
})

/**
 * Tag under which the reward-reading Retrofit is bound and looked up; the bind and every lookup
 * must use this constant, because instance<Retrofit>() without it resolves the base Retrofit
 * instead, which is what AuctionApi gets.
 */
const val REDEMPTION_RETROFIT = "redemptionRetrofit"
