/*
 * Kodein factory function that builds an EkoEditCustomerPresenter from an edit-customer view and
 * its Fragment. The view model is looked up with the Fragment as argument, one dependency with the
 * view cast to Architecture.CustomView, and three more straight from the container.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.member.presentation.edit.EkoEditCustomerPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object EkoEditCustomerPresenterFactory :
    (BindingKodein, Pair<EkoMemberContract.EkoEditCustomerView, Fragment>) -> EkoEditCustomerPresenter {
    /**
     * The explicit type argument pins the Fragment-keyed lookup to
     * MemberContract.EditCustomerViewModel; the CustomView cast throws ClassCastException if the
     * view lacks that interface.
     */
    override fun invoke(fac: BindingKodein, arg: Pair<EkoMemberContract.EkoEditCustomerView, Fragment>): EkoEditCustomerPresenter {
        val v: EkoMemberContract.EkoEditCustomerView = arg.first
        return EkoEditCustomerPresenter(
            v,
            fac.with(arg.second).instance<MemberContract.EditCustomerViewModel>(),
            fac.kodein.instance(),
            fac.kodein.instance(),
            fac.with(arg.first as Architecture.CustomView).instance(),
            fac.kodein.instance()
        )
    }
}
