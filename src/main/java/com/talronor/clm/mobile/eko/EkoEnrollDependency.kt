/*
 * Builds the Kodein module for enrolment. It creates the dedicated REST interface from Retrofit
 * and layers a repository and a singleton use case on it, wraps its enroll call as the
 * EnrollRemoteRepository, and imports EkoEnrollUseCaseBinding. It also binds the enrolment
 * contract's use case to EkoEnrollUseCase, supplies factories that build the view model from a
 * fragment and the presenter from a view and fragment, and provides the country-region and
 * permissions bindings. Because allowSilentOverride is false, a second binding of the same type
 * clashes unless an override is explicitly declared.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedRepository
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedRestRepository
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedUseCase
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollContract
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollPresenter
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollUseCase
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollViewModel
import com.talronor.clm.mobile.eko.enrollment.EkoEnrollmentData
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.data.model.CountryRegions
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.data.EnrollRemoteRepository
import com.talronor.clm.mobileapp.enrollment.data.EnrollRepository
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.Retrofit

/**
 * ENROLMENT of both programs (ekoDependency imports it; srb overrides the presenter, view model
 * and repository): eko's dedicated layer (phone check, cities), the enrolment's use case,
 * repository, view model and presenter, the country regions it reads (the consent texts are COMMUNICATION's)
 * and the eko consents model.
 */
val ekoEnrollDependency = Kodein.Module(allowSilentOverride = false, init = {
    bind<EkoDedicatedRestRepository>() with provider { instance<Retrofit>().create(EkoDedicatedRestRepository::class.java) }
    bind<EkoDedicatedContract.EkoDedicatedRepository>() with provider { EkoDedicatedRepository(instance(), instance(), instance()) }
    bind<EkoDedicatedContract.EkoDedicatedUseCase>() with singleton {
        // A singleton, so every dependent shares one use case, while the provider bindings around
        // it build a new object on each request.
        EkoDedicatedUseCase(instance(), instance(), instance(), instance(), instance(), instance())
    }

    bind<EnrollRemoteRepository>() with provider {
        // The REST interface is resolved once per provided repository and captured by the lambda
        // below.
        val rest = instance<EkoDedicatedRestRepository>()
        // The argument is cast to EkoEnrollmentData, so any other enrolment data type throws
        // ClassCastException. The second argument is "A" only when a recaptcha response is
        // present, otherwise null.
        EnrollRemoteRepository { rest.enroll(it as EkoEnrollmentData, if (it.g_recaptcha_response != null) "A" else null) }
    }
    bind<EnrollContract.EnrollRepository>() with provider { EnrollRepository(instance(), instance(), instance()) }
    import(EkoEnrollUseCaseBinding)
    bind<EnrollContract.EnrollUseCase>() with provider { instance<EkoEnrollUseCase>() }
    bind<EkoEnrollContract.EkoEnrollViewModel>() with factory { fragment: Fragment ->
        fragment.viewModelOf(EkoEnrollViewModel::class.java, fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID)
            ?: CoreContract.REGISTER_INPUT(CoreContract.REGISTER_TYPE.FULL_ENROLL, null))
    }
    bind<EkoEnrollContract.EkoEnrollPresenter>() with factory { (view, fragment): Pair<EkoEnrollContract.EkoEnrollView, Fragment> ->
        EkoEnrollPresenter(instance(), view, instance(), with(fragment).instance(), with(view as Architecture.CustomView).instance(), instance())
    }

    // No call of the program fetches country regions: the stored ones (none) are read.
    bind<Completable>(tag = "COMPLETABLE_ENROLL_COUNTRY_REGION") with provider { Completable.complete() }
    bind<Observable<List<CountryRegions>>>() with provider {
        // Streams whatever LocalRepository holds for CountryRegions; this module never writes to
        // that store.
        instance<Architecture.LocalRepository>().getObservableList(CountryRegions::class.java, null)
    }
    bind<ModelHandler<Permissions>>() with provider(EkoPermissionsModelHandlerProvider)
})
