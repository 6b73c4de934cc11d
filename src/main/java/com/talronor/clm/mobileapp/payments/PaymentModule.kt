/*
 * Registers the payment bindings in a Kodein module that refuses silent overrides, so a second
 * binding for the same type fails instead of replacing the first. The API is created once from the
 * shared Retrofit, and the repository is built anew on each request. Each of the three presenters
 * comes from a factory keyed by a pair of a view and its fragment. The view must also be an
 * Architecture.CustomView, because each factory casts it and uses it as a Kodein context for the
 * presenter's last argument.
 */
package com.talronor.clm.mobileapp.payments

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.talronor.clm.mobileapp.payments.data.PaymentApi
import com.talronor.clm.mobileapp.payments.data.PaymentRepository
import com.talronor.clm.mobileapp.payments.presentation.AddPaymentMethodListPresenter
import com.talronor.clm.mobileapp.payments.presentation.AddPaymentMethodListViewModel
import com.talronor.clm.mobileapp.payments.presentation.ChoosePaymentMethodPresenter
import com.talronor.clm.mobileapp.payments.presentation.CreatePaymentPresenter
import com.talronor.clm.mobileapp.payments.presentation.PaymentViewModel
import retrofit2.Retrofit

/** The payments' Kodein module (one of EnterpriseApplication's): the provider's calls and the payment screens. */
val paymentModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<PaymentApi>() with singleton { instance<Retrofit>().create(PaymentApi::class.java) }
    bind<PaymentContract.PaymentRepository>() with provider { PaymentRepository(instance(), instance()) }
    bind<ChoosePaymentMethodPresenter>() with factory { view: Pair<PaymentContract.PaymentMethodsView, Fragment> ->
        ChoosePaymentMethodPresenter(view.first, instance(), viewModel(view.second), with(view.first as Architecture.CustomView).instance())
    }
    bind<CreatePaymentPresenter>() with factory { view: Pair<PaymentContract.PaymentMethodsView, Fragment> ->
        CreatePaymentPresenter(view.first, instance(), viewModel(view.second), with(view.first as Architecture.CustomView).instance())
    }
    bind<AddPaymentMethodListPresenter>() with factory { view: Pair<PaymentContract.AddPaymentMethodView, Fragment> ->
        AddPaymentMethodListPresenter(view.first, view.second.viewModelOf(AddPaymentMethodListViewModel::class.java,
            view.second.arguments?.getSerializable(BaseFragment.OBJECT_ID)), with(view.first as Architecture.CustomView).instance())
    }
})

/**
 * The choose and create presenters both get their PaymentViewModel through this function, so both
 * pass it the fragment's OBJECT_ID argument. That argument is null when the fragment has no
 * arguments or no such entry.
 */
private fun viewModel(fragment: Fragment) =
    fragment.viewModelOf(PaymentViewModel::class.java, fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID))
