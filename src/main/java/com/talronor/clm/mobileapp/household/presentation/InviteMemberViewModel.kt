package com.talronor.clm.mobileapp.household.presentation

import android.app.Application
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract

/**
 * The invitation being written: sending is enabled once the first and last name and a login (e-mail) or
 * loyalty number are given; the state's email is the address the invitation goes to.
 */
class InviteMemberViewModel(app: Application) : HouseholdViewModel<HouseholdContract.InviteViewState>(app),
    HouseholdContract.InviteMemberViewModel {

    override fun getDefaultViewState() = HouseholdContract.InviteViewState()

    override var name: String? = null
    override var lastName: String? = null
    override var email: String? = null
    override var login: String? = null
    override var identifier: String? = null
    override var relationship: String? = null
    private var isProgramMember: Boolean? = null

    override fun setIsProgramMember(isProgramMember: Boolean) {
        this.isProgramMember = isProgramMember
    }

    override fun setDoneAvailable() = setState(
        state.copy(
            enabled = !name.isNullOrBlank() && !lastName.isNullOrBlank() && (!login.isNullOrBlank() || !identifier.isNullOrBlank()),
            name = name, lastName = lastName, email = email ?: login
        )
    )

    override fun sendInvite() {
        val invitation = HouseholdDataContract.Request.SendInviteMember(name, lastName, email, login, identifier, relationship, isProgramMember)
        call(repository.sentHousehold(invitation).andThen(repository.fetchSentHousehold())) {
            postEvent(HouseholdContract.HouseholdAddInviteAndFetchedSentHouseholdResult())
        }
    }
}
