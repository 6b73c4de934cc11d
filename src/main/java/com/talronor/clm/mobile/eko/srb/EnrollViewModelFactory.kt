/*
 * Obtains the fragment's EkoSrbEnrollViewModel through viewModelOf, passing it the serialized
 * input stored under BaseFragment.OBJECT_ID.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollViewModel
import com.talronor.clm.mobileapp.core.CoreContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

import java.io.Serializable

/**
 * The input comes only from the fragment's arguments: a null bundle and a missing key both fall
 * through to the REGISTER_INPUT default, whose second field is null. That default must be
 * Serializable to fit the declared type.
 */
internal val enrollViewModelFactory: (BindingKodein, Fragment) -> EkoSrbEnrollViewModel = { kodein, fragment ->
    // Without input in the arguments, a full enrollment is started
    val inputData: Serializable = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID)
        ?: CoreContract.REGISTER_INPUT(CoreContract.REGISTER_TYPE.FULL_ENROLL, null)
    fragment.viewModelOf(EkoSrbEnrollViewModel::class.java, inputData)
}
