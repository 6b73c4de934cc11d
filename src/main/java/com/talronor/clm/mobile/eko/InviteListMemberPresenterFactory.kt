/*
 * Builds the invite-list-member presenter for a view and its Fragment, with the remaining six
 * arguments resolved from Kodein.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.household.EkoInviteListMemberPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object InviteListMemberPresenterFactory :
    (BindingKodein, Pair<HouseholdContract.InviteListMemberView, Fragment>) -> EkoInviteListMemberPresenter {

    /**
     * Each argument's type comes from the constructor parameter. One factory binding receives the
     * Fragment, two receive the view as Architecture.CustomView, and three are plain bindings. The
     * cast throws ClassCastException unless the view implements CustomView.
     */
    override fun invoke(factory: BindingKodein, dep: Pair<HouseholdContract.InviteListMemberView, Fragment>): EkoInviteListMemberPresenter =
        EkoInviteListMemberPresenter(
            dep.first,
            factory.instance(),
            factory.with(dep.second).instance(),
            factory.with(dep.first as Architecture.CustomView).instance(),
            factory.with(dep.first as Architecture.CustomView).instance(),
            factory.instance(),
            factory.instance()
        )
}
