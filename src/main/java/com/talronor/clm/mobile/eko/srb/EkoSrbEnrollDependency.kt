/*
 * A Kodein module that binds srb's enrolment classes and points eko's contract types at them. For
 * each pair, the concrete class is bound first, and the contract binding is then overridden to
 * look up that class. Anything asking for the contract therefore gets the srb implementation,
 * built through the same provider or factory.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollPresenter
import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollRepository
import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollViewModel
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.domain.EnrollUseCase

/** srb's ENROLMENT (ekoSrbDependency imports it): standard and re-enrolment in place of eko's. */
val ekoSrbEnrollDependency = Kodein.Module {
    // A provider, so each lookup builds a fresh use case through EnrollUseCaseProvider.
    bind<EnrollUseCase>() with provider(EnrollUseCaseProvider)
    // The contract delegates to the binding above on every lookup, so both resolve to the same
    // kind of object.
    bind<EnrollContract.EnrollUseCase>(overrides = true) with provider { instance<EnrollUseCase>() }
    bind<EkoSrbEnrollRepository>() with provider(enrollRepositoryFactory)
    bind<EnrollContract.EnrollRepository>(overrides = true) with provider { instance<EkoSrbEnrollRepository>() }
    bind<EkoSrbEnrollViewModel>() with factory(enrollViewModelFactory)
    // The fragment given to the contract's factory is passed on unchanged to the srb view model's
    // factory.
    bind<EkoEnrollContract.EkoEnrollViewModel>(overrides = true) with factory { fragment: Fragment -> with(fragment).instance<EkoSrbEnrollViewModel>() }
    bind<EkoSrbEnrollPresenter>() with factory(enrollPresenterFactory)
    // The presenter needs both the view and its fragment, so the pair is forwarded as the factory
    // argument.
    bind<EkoEnrollContract.EkoEnrollPresenter>(overrides = true) with factory { pair: Pair<EkoEnrollContract.EkoEnrollView, Fragment> ->
        with(pair).instance<EkoSrbEnrollPresenter>()
    }
}
