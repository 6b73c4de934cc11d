/*
 * View model for one household member, keyed by the customer id it is created with. Init fetches
 * the account and then this member, while observers copy the member, account, logged-in customer
 * and relationships into the state. sendHousehold turns one privilege switch into a request that
 * sets only that privilege. The head and leave actions post their result before refetching.
 * LeaveFamilyScreen uses this class too.
 */
package com.talronor.clm.mobileapp.household.presentation.details.member

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract
import com.talronor.clm.mobileapp.household.presentation.HouseholdViewModel

/**
 * One member of the household (id: the member's customer id), the account and the logged-in customer.
 * The head sets the member's privileges, makes the member head or removes the member; a member leaves.
 * Results are reported before the household is fetched again, so they still name the member.
 */
class MemberDetailsViewModel(app: Application, override val id: Long) :
    HouseholdViewModel<HouseholdContract.MemberDetailsViewState>(app), HouseholdContract.MemberDetailsViewModel {

    override fun getDefaultViewState() = HouseholdContract.MemberDetailsViewState()

    init {
        call(repository.fetchHouseholdAccount().andThen(repository.fetchHouseholdCustomer(id))) {
            setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED))
        }
        observe(repository.getHouseholdCustomer(id)) { setState(state.copy(customer = it.value)) }
        observe(repository.getHouseholdAccount()) { setState(state.copy(account = it.value)) }
        observeCustomer { setState(state.copy(customerDetails = it)) }
        observeRelationships { setState(state.copy(relationShipList = it)) }
    }

    override fun sendHousehold(sendHouseholdParameter: HouseholdContract.SendHouseholdParameter?, isChecked: Boolean) {
        // Each parameter sets one field of the request and leaves the others at the request's
        // defaults. For example, REDEMPTION_PRIVILEGE with true sends only redemptionPrivilege =
        // true.
        val privileges = when (sendHouseholdParameter) {
            HouseholdContract.SendHouseholdParameter.REDEMPTION_PRIVILEGE -> HouseholdDataContract.Request.SendHouseholdCustomer(redemptionPrivilege = isChecked)
            HouseholdContract.SendHouseholdParameter.CHILD_ENROLMENT_PRIVILEGE -> HouseholdDataContract.Request.SendHouseholdCustomer(childEnrolmentPrivilege = isChecked)
            HouseholdContract.SendHouseholdParameter.TAKE_LOAN_PRIVILEGE -> HouseholdDataContract.Request.SendHouseholdCustomer(takeLoanPrivilege = isChecked)
            // A null parameter returns without sending anything.
            null -> return
        }
        // The member is refetched after the update, so the stored copy and the switch show the
        // server's value.
        call(repository.updateHouseholdCustomer(id, privileges).andThen(repository.fetchHouseholdCustomer(id)))
    }

    override fun makeAheadOfFamily() = call(repository.makeAheadOfFamily(id)) {
        postEvent(HouseholdContract.ChangeHeadOfHouseholdSuccessResult())
        call(repository.fetchHouseholdAccount())
    }

    /**
     * The result is posted while this member is still stored; the member list is refetched
     * afterwards.
     */
    override fun removeFromFamily() = call(repository.removeFromFamily(id)) {
        postEvent(HouseholdContract.RemoveFromFamilySuccessResult())
        call(repository.fetchHouseholdCustomers())
    }

    /**
     * leaveFamily takes no id, unlike the other actions. Once its result is posted, the account
     * and members are both refetched, since both change when a member leaves.
     */
    override fun leaveFamily() = call(repository.leaveFamily()) {
        postEvent(HouseholdContract.LeaveFamilySuccessResult())
        call(repository.fetchHouseholdAccount().andThen(repository.fetchHouseholdCustomers()))
    }
}
