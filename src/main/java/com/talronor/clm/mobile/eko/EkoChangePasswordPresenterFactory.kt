/*
 * Kodein factory function that builds an EkoChangePasswordPresenter from a change-password view
 * and its Fragment. One dependency is looked up with the Fragment as argument, one with the view
 * cast to Architecture.CustomView, and four come straight from the container, their types inferred
 * from the constructor.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.member.presentation.changepassword.EkoChangePasswordPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object EkoChangePasswordPresenterFactory :
    (BindingKodein, Pair<MemberContract.ChangePasswordView, Fragment>) -> EkoChangePasswordPresenter {
    /**
     * The cast to Architecture.CustomView throws ClassCastException if the view does not implement
     * that interface.
     */
    override fun invoke(
        fac: BindingKodein,
        arg: Pair<MemberContract.ChangePasswordView, Fragment>
    ): EkoChangePasswordPresenter =
        EkoChangePasswordPresenter(
            arg.first,
            fac.kodein.instance(),
            fac.with(arg.second).instance(),
            fac.with(arg.first as Architecture.CustomView).instance(),
            fac.kodein.instance(),
            fac.kodein.instance(),
            fac.kodein.instance()
        )
}
