/*
 * Obtains the transactions view model through viewModelOf. It hands over the parent fragment when
 * one exists, otherwise the fragment itself, together with the object id read from the fragment's
 * arguments.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.transaction.EkoTransactionsViewModel
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal val EkoTransactionsViewModelFactory: BindingKodein.(Fragment) -> EkoTransactionsViewModel = { fragment ->
    // falls back to -1 when the fragment carries no object id
    val objectId = fragment.arguments?.get(BaseFragment.OBJECT_ID) as? Long ?: -1L
    viewModelOf(
        fragment.parentFragment ?: fragment,
        EkoTransactionsViewModel::class.java,
        objectId
    )
}
