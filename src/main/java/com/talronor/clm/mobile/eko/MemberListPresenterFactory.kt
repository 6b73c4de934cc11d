/*
 * Produces the member-list presenter for a view and its Fragment, with Kodein supplying six
 * further arguments.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.household.EkoMemberListPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object MemberListPresenterFactory : (BindingKodein, Pair<HouseholdContract.MemberListView, Fragment>) -> EkoMemberListPresenter {

    /**
     * Kodein resolves each argument by constructor parameter type. It passes the Fragment to one
     * factory binding and the view, as Architecture.CustomView, to two others, and the last three
     * arguments are plain bindings. The cast throws ClassCastException if the view is not a
     * CustomView.
     */
    override fun invoke(factory: BindingKodein, dep: Pair<HouseholdContract.MemberListView, Fragment>): EkoMemberListPresenter =
        EkoMemberListPresenter(
            dep.first,
            factory.instance(),
            factory.with(dep.second).instance(),
            factory.with(dep.first as Architecture.CustomView).instance(),
            factory.with(dep.first as Architecture.CustomView).instance(),
            factory.instance(),
            factory.instance()
        )
}
