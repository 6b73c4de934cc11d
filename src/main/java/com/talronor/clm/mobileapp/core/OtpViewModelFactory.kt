/*
 * Creates the OtpViewModel for a Fragment, seeding it with OTP input options read from the
 * Fragment's arguments under BaseFragment's OBJECT_ID key. If the arguments or that entry are
 * missing, it falls back to default OTP_INPUT_OPTIONS.
 */
package com.talronor.clm.mobileapp.core

import android.os.Build
import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.presentation.otp.OtpViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object OtpViewModelFactory : (BindingKodein, Fragment) -> OtpViewModel {

    override fun invoke(
            kodein: BindingKodein,
            fragment: Fragment
    ): OtpViewModel {
        // On API 33 and later it uses the typed getSerializable overload, which returns null when
        // the stored value is not of the requested class.
        val inputOptions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.arguments?.getSerializable(
                    BaseFragment.Companion.OBJECT_ID,
                    OtpPresenterContract.OTP_INPUT_OPTIONS::class.java
            ) ?: OtpPresenterContract.OTP_INPUT_OPTIONS()
        } else {
            // Older releases have only the untyped overload, so the deprecation warning is
            // suppressed here.
            @Suppress("DEPRECATION")
            fragment.arguments?.getSerializable(BaseFragment.Companion.OBJECT_ID)
                    ?: OtpPresenterContract.OTP_INPUT_OPTIONS()
        }

        // The resolved options, stored or default, are passed to viewModelOf together with the
        // ViewModel class.
        return fragment.viewModelOf(
                OtpViewModel::class.java,
                inputOptions // arguments passing
        )
    }
}
