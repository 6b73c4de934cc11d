/*
 * Kodein factory that answers a lookup of EkoLotteriesListViewModel with the fragment passed as
 * its argument. It returns the view model that the core viewModelOf helper gives for that
 * fragment.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.lottery.EkoLotteriesListViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object EkoLotteriesListViewModelFactory : (BindingKodein, Fragment) -> EkoLotteriesListViewModel {
    override fun invoke(manager: BindingKodein, fragment: Fragment): EkoLotteriesListViewModel {
        return fragment.viewModelOf(EkoLotteriesListViewModel::class.java)
    }
}
