/*
 * Builds an EkoSrbMyAccountPresenter from a view and fragment pair, resolving every other
 * constructor argument from the Kodein container by the type each parameter declares.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.srb.member.EkoSrbMyAccountPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object EkoSrbMyAccountPresenterFactory : (BindingKodein, Pair<EkoMemberContract.EkoMyAccountView, Fragment>) -> EkoSrbMyAccountPresenter {

    /**
     * The fragment and the view, cast to Architecture.CustomView, each feed a factory binding
     * through with(); the cast throws if the view lacks that interface.
     */
    override fun invoke(provider: BindingKodein, dependencies: Pair<EkoMemberContract.EkoMyAccountView, Fragment>) =
            EkoSrbMyAccountPresenter(dependencies.first, provider.with(dependencies.second).instance(), provider.instance(), provider.instance(),
                    provider.with(dependencies.first as Architecture.CustomView).instance(), provider.instance())
}
