package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.DefaultDashboardViewModel
import com.talronor.clm.mobileapp.core.presentation.menu.MenuMoreViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The dashboard and the More screen of the core: the dashboard's view model over the components a
 * program binds (none here), the More screen's view model, the counts of its links (none here) and
 * the sources of the More menu header.
 */
val dashboardModule = Kodein.Module {
    bind<List<DashboardComponentContract.DashboardComponentController>>() with provider(EmptyDashboardComponentsProvider)
    bind<DashboardContract.DashboardViewModel>() with factory { fragment: Fragment -> viewModelOf(fragment, DefaultDashboardViewModel::class.java) }
    bind<MenuContract.MoreMenuViewModel>() with factory { fragment: Fragment -> viewModelOf(fragment, MenuMoreViewModel::class.java) }
    bind<MenuContract.MenuParameterSource>() with provider {
        object : MenuContract.MenuParameterSource {
            override fun getMenuParameters(): Observable<List<MenuContract.MenuParameter>> = Observable.just(emptyList())
        }
    }
    // The More menu header's sources: balances fetched whatever their age, the member's balances, logged in or not
    bind<Completable>(MemberContract.UPDATE_BALANCE_FORCED) with provider { instance<BalanceContract.UseCase>().updateBalances(true) }
    bind<Observable<List<MemberContract.MemberBalance>>>() with provider {
        instance<BalanceContract.UseCase>().getBalanceWrapper().map { wrapper ->
            wrapper.value?.pointBalances?.map { MemberContract.MemberBalance(it.pointType, it.points, it.mainBalance) } ?: emptyList()
        }
    }
    bind<Observable<Boolean>>() with provider { instance<UserContract.UserUseCase>().getUserData().map { it.value?.loggedIn ?: false } }
    bind<MenuContract.MenuMorePresenter>() with factory { dependency: Pair<MenuContract.MenuMoreView, Fragment> ->
        with(dependency).instance<com.talronor.clm.mobileapp.core.presentation.menu.MenuMorePresenter>()
    }
}
