/*
 * Creates the invite-member presenter from a view and Fragment pair, with the other constructor
 * arguments resolved through Kodein.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.household.invite.EkoInviteMemberPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object InviteMemberPresenterFactory :
    (BindingKodein, Pair<HouseholdContract.InviteMemberView, Fragment>) -> EkoInviteMemberPresenter {

    /**
     * The Fragment feeds one factory binding, and the view, cast to Architecture.CustomView, feeds
     * two more. Three plain bindings supply the rest, each matched by parameter type. A view
     * lacking CustomView makes the cast throw ClassCastException.
     */
    override fun invoke(factory: BindingKodein, dep: Pair<HouseholdContract.InviteMemberView, Fragment>): EkoInviteMemberPresenter =
        EkoInviteMemberPresenter(
            dep.first,
            factory.instance(),
            factory.with(dep.second).instance(),
            factory.with(dep.first as Architecture.CustomView).instance(),
            factory.with(dep.first as Architecture.CustomView).instance(),
            factory.instance(),
            factory.instance()
        )
}
