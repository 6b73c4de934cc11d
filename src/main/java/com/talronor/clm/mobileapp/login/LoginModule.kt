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
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestContract
import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestPresenter
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.talronor.clm.mobileapp.login.data.ChangePasswordApi
import com.talronor.clm.mobileapp.login.data.ResetPasswordApi
import com.talronor.clm.mobileapp.login.domain.ChangePasswordUseCase
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.presentation.changepassword.ChangePasswordViewModelImpl
import com.talronor.clm.mobileapp.login.domain.ResetPasswordUseCase
import com.talronor.clm.mobileapp.login.presentation.LoginPresenter
import com.talronor.clm.mobileapp.login.presentation.LoginViewModel
import com.talronor.clm.mobileapp.login.presentation.ResetPasswordPresenter
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughContract
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughViewModelImpl
import retrofit2.Retrofit

/**
 * The sign-in area's Kodein module, one of the base modules EnterpriseApplication loads: the login,
 * the reset-link request, the password change, the walkthrough and the guest's placeholder. View models are the fragment's; presenters are built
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

    bind<ChangePasswordApi>() with singleton { instance<Retrofit>().create(ChangePasswordApi::class.java) }
    bind<ChangePasswordUseCase>() with provider { ChangePasswordUseCase(instance(), instance(), instance(), instance()) }
    // The screen's argument, when there is one, is the token of a reset link (URI_FORGOT_PASSWORD_ROUTE).
    bind<MemberContract.ChangePasswordViewModel>() with factory { fragment: Fragment ->
        fragment.viewModelOf(ChangePasswordViewModelImpl::class.java, fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? String)
    }

    // Guest mode: what a guest sees in place of a member's screen (its view model is the core's)
    bind<PlaceHolderGuestContract.PlaceHolderGuestPresenter>() with factory { (view, fragment): Pair<PlaceHolderGuestContract.PlaceHolderGuestView, Fragment> ->
        PlaceHolderGuestPresenter(view, with(fragment).instance(), instance(), with(view as Architecture.CustomView).instance())
    }

    bind<WalkthroughContract.WalkthroughViewModel>() with factory { fragment: Fragment ->
        ViewModelProvider(fragment)[WalkthroughViewModelImpl::class.java]
    }
})
