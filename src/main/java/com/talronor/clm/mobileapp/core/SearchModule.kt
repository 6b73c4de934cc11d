package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.domain.search.DefaultSearchRepository
import com.talronor.clm.mobileapp.core.domain.search.DefaultSearchUseCase
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.filter.FilterPresenter
import com.talronor.clm.mobileapp.core.presentation.search.SearchPresenter
import com.talronor.clm.mobileapp.core.presentation.search.SearchResultPresenter
import com.talronor.clm.mobileapp.core.presentation.search.SearchResultScreen
import com.talronor.clm.mobileapp.core.presentation.search.SearchResultViewModel
import com.talronor.clm.mobileapp.core.presentation.search.SearchViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf

/**
 * Search and filter of the shared core (one of EnterpriseApplication's modules): each feature's
 * search model, renderable and route handler are found under its component tag.
 */
val searchModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<SearchContract.SearchRepository>() with provider { DefaultSearchRepository(kodein) }
    bind<SearchContract.SearchUseCase>() with provider { DefaultSearchUseCase(instance(), instance()) }
    bind<SearchContract.SearchPresenter>() with factory { (view, fragment): Pair<SearchContract.SearchView, Fragment> ->
        val args = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as SearchContract.SearchArgs
        SearchPresenter(view, fragment.viewModelOf(SearchViewModel::class.java, args), instance(),
            instance(args.componentTag), with(view as Architecture.CustomView).instance())
    }
    /** As SearchResultScreen asks: (the screen, its fragment, the component tag). */
    bind<SearchContract.SearchResultPresenter>() with factory { (view, fragment, tag): Triple<SearchResultScreen, BaseFragment, String> ->
        @Suppress("DEPRECATION")
        val query = fragment.arguments?.getParcelable<SearchContract.SearchQuery>(BaseFragment.OBJECT_ID)!!
        SearchResultPresenter(view, fragment.viewModelOf(SearchResultViewModel::class.java, query), instance(),
            instance(tag), with(view as Architecture.CustomView).instance())
    }
    /** The point types whose colours the filter's ranges use (none told apart here), and the list size from which a choice list gets a search field. */
    bind<List<String>>("POINT_TYPES") with provider { emptyList<String>() }
    constant("filterSearchVisibleFrom") with 6
    bind<FilterContract.FilterPresenter>() with factory { view: Pair<FilterContract.FilterView, Fragment> -> with(view).instance<FilterPresenter>() }
})
