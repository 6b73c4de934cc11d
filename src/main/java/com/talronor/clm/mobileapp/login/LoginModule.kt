package com.talronor.clm.mobileapp.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.login.data.ResetPasswordApi
import com.talronor.clm.mobileapp.login.domain.ResetPasswordUseCase
import com.talronor.clm.mobileapp.login.presentation.LoginPresenter
import com.talronor.clm.mobileapp.login.presentation.LoginViewModel
import com.talronor.clm.mobileapp.login.presentation.ResetPasswordPresenter
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughContract
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughViewModelImpl
import retrofit2.Retrofit

/**
 * The sign-in area's Kodein module, one of the base modules EnterpriseApplication loads: the login,
 * the reset-link request and the walkthrough. View models are the fragment's; presenters are built
 * from the screen and its fragment. The programs' modules may replace the view models.
 */
val loginModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<ResetPasswordApi>() with singleton { instance<Retrofit>().create(ResetPasswordApi::class.java) }
    bind<LoginContract.ResetPasswordUseCase>() with provider { ResetPasswordUseCase(instance(), instance(), instance()) }

    bind<LoginContract.LoginViewModel>() with factory { fragment: Fragment -> ViewModelProvider(fragment)[LoginViewModel::class.java] }
    bind<LoginContract.LoginPresenter>() with factory { (view, fragment): Pair<LoginContract.LoginView, Fragment> ->
        LoginPresenter(view, with(fragment).instance(), instance(), with(view as Architecture.CustomView).instance())
    }
    bind<LoginContract.ResetPasswordPresenter>() with factory { (view, fragment): Pair<LoginContract.ResetPasswordView, Fragment> ->
        ResetPasswordPresenter(view, with(fragment).instance(), instance(), with(view as Architecture.CustomView).instance())
    }

    bind<WalkthroughContract.WalkthroughViewModel>() with factory { fragment: Fragment ->
        ViewModelProvider(fragment)[WalkthroughViewModelImpl::class.java]
    }
})
