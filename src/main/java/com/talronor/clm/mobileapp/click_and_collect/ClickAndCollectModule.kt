/*
 * The Kodein module for click-and-collect. It binds the Retrofit interface and the use case as
 * singletons, a resources resolver created anew on each request, and one presenter factory per
 * Compose screen. Each factory takes a Pair of the host ClickAndCollectComposeView and a fragment.
 * It reads its view model through ViewModelProvider on that fragment, so the same fragment gets
 * the same view model back while a new presenter is built for each call. Because the use case is a
 * singleton, the list, details and basket view models all work on one basket.
 */
package com.talronor.clm.mobileapp.click_and_collect

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.click_and_collect.data.ClickAndCollectUseCase
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectBasketMainPresenterImpl
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectBasketMainViewModel
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectComposeView
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectProductDetailsPresenterImpl
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectProductDetailsViewModel
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectProductListPresenterImpl
import com.talronor.clm.mobileapp.click_and_collect.presentation.ClickAndCollectProductListViewModel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import retrofit2.Retrofit

/**
 * Click-and-collect's Kodein module, one of EnterpriseApplication's base modules: the catalogue and
 * order calls, the use case (which keeps the basket) and the three Compose screens' presenters, each
 * for its host view and the fragment that keeps its view model.
 */
val clickAndCollectModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<ClickAndCollectContract.ClickAndCollectRetrofitRepository>() with singleton {
        // Built once from the Retrofit instance bound elsewhere in the container, so all calls
        // share its base URL and client.
        instance<Retrofit>().create(ClickAndCollectContract.ClickAndCollectRetrofitRepository::class.java)
    }
    // the product cards ask for it (no other screen takes it from the container)
    bind<CLMResourcesResolver>() with provider { CLMResourcesResolver() }
    bind<ClickAndCollectContract.UseCase>() with singleton { ClickAndCollectUseCase(instance(), instance(), instance(), instance()) }
    bind<ClickAndCollectContract.ClickAndCollectProductListPresenter>() with factory { args: Pair<ClickAndCollectComposeView, Fragment> ->
        ClickAndCollectProductListPresenterImpl(args.first, ViewModelProvider(args.second)[ClickAndCollectProductListViewModel::class.java],
            instance(), with<Architecture.CustomView>(args.first).instance())
    }
    bind<ClickAndCollectContract.ClickAndCollectProductDetailsPresenter>() with factory { args: Pair<ClickAndCollectComposeView, Fragment> ->
        ClickAndCollectProductDetailsPresenterImpl(args.first, ViewModelProvider(args.second)[ClickAndCollectProductDetailsViewModel::class.java],
            with<Architecture.CustomView>(args.first).instance())
    }
    bind<ClickAndCollectContract.ClickAndCollectBasketMainPresenter>() with factory { args: Pair<ClickAndCollectComposeView, Fragment> ->
        ClickAndCollectBasketMainPresenterImpl(args.first, ViewModelProvider(args.second)[ClickAndCollectBasketMainViewModel::class.java],
            with<Architecture.CustomView>(args.first).instance())
    }
})
