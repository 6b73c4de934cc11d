/*
 * Builds an OtpPresenter for a Kodein factory binding that takes the OTP view together with its
 * host Fragment. Most constructor arguments come from the container by inferred type. The view is
 * passed straight through, and two arguments come from bindings keyed on the Fragment or on the
 * view.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenter
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.domain.otp.SmsVerificationCodeProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object OtpPresenterFactory : (BindingKodein, Pair<OtpPresenterContract.OtpView, Fragment>) -> OtpPresenter {

    override fun invoke(
            kodein: BindingKodein,
            dependency: Pair<OtpPresenterContract.OtpView, Fragment>
    ): OtpPresenter {

        // Arguments must stay in the OtpPresenter constructor's order, and the explicit type on
        // the fifth argument selects the SmsVerificationCodeProvider binding.
        return OtpPresenter(
                kodein.instance(),
                dependency.first,
                kodein.with(dependency.second).instance(),
                kodein.instance(),
                kodein.instance<SmsVerificationCodeProvider>(),
                kodein.with((dependency.first as Architecture.CustomView)).instance()
        )
    }
}
