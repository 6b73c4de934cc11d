/*
 * Kodein factory that takes a Fragment as its argument, ignores the binding context, and returns
 * that Fragment's ComposeUIViewModel through the viewModelOf extension.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.presentation.examplecomposeui.ComposeUIViewModel
import com.talronor.clm.mobileapp.core.util.viewModelOf
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object ComposeUIViewModelProvider : (BindingKodein, Fragment) -> ComposeUIViewModel {
    override fun invoke(binding: BindingKodein, fragment: Fragment): ComposeUIViewModel {
        return fragment.viewModelOf(ComposeUIViewModel::class.java)
    }
}
