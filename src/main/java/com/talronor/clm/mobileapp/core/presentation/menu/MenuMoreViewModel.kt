/*
 * Fills the More screen's state when the view model is created. The header component and the login
 * flag are read once from Kodein, while the menu parameters come from a stream that replaces the
 * list in the state on each emission. The subscription is held in the view model's disposables.
 */
package com.talronor.clm.mobileapp.core.presentation.menu

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.instanceOrNull
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.rxkotlin.addTo

/**
 * The More screen's state: the program's header component (MenuContract.MORE_MENU_HEADER, none in
 * the core), the counts shown on the links and whether the user is logged in.
 */
class MenuMoreViewModel(app: Application) : MenuContract.MoreMenuViewModel(app) {

    /**
     * instanceOrNull leaves the header null when no program binds one under MORE_MENU_HEADER.
     */
    init {
        val kodein = app.injector()
        // Read once here; a later login or logout is not reflected by this class.
        state = state.copy(
            headerMoreMenu = kodein.instanceOrNull<DashboardComponentContract.DashboardComponentController>(MenuContract.MORE_MENU_HEADER),
            isLoggedIn = kodein.instance<UserContract.UserUseCase>().isLoggedIn()
        )
        // Each emission replaces the whole list of parameters in the state.
        kodein.instance<MenuContract.MenuParameterSource>().getMenuParameters()
            .subscribeWith(ViewModelObserver<List<MenuContract.MenuParameter>>(this, false) { state = state.copy(menuParameters = it) })
            .addTo(disposables)
    }

    /**
     * The starting state, before init fills it.
     */
    override fun getDefaultViewState() = MenuContract.MenuMoreViewState()
}
