/*
 * Holds the received and sent invitations, the household account and the logged-in customer in one
 * view state. Init chains three fetches and marks the state loaded once they complete. Four
 * observers copy stored data into the state as it changes. Each answer method sends its action,
 * refetches the data it changes and then posts InvitationAnsweredResult.
 */
package com.talronor.clm.mobileapp.household.presentation

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract.HouseholdInvitationDetails

/**
 * The invitations the customer received and sent, with the account (who is head). Accepting one makes
 * the customer a member of the inviter's household, so the household is fetched again.
 */
class InviteListViewModel(app: Application) : HouseholdViewModel<HouseholdContract.InviteListViewState>(app),
    HouseholdContract.InviteListMemberViewModel {

    override fun getDefaultViewState() = HouseholdContract.InviteListViewState()

    init {
        // andThen runs the fetches one after another: account, then received, then sent. If one
        // fails, the later fetches do not run.
        call(repository.fetchHouseholdAccount().andThen(repository.fetchReceivedHousehold()).andThen(repository.fetchSentHousehold())) {
            setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED))
        }
        // Both lists come from the stored invitations, split by the sent flag: false gives the
        // received list and true gives the sent list.
        observe(repository.getReceivedHousehold(predicateFactory.equal(HouseholdInvitationDetails.FIELD_IS_SENT, false))) {
            setState(state.copy(listReceived = it))
        }
        observe(repository.getSentHousehold(predicateFactory.equal(HouseholdInvitationDetails.FIELD_IS_SENT, true))) {
            setState(state.copy(listSent = it))
        }
        observe(repository.getHouseholdAccount()) { setState(state.copy(account = it.value)) }
        observeCustomer { setState(state.copy(customerDetails = it)) }
    }

    /**
     * Ids go to the repository as strings. Accepting changes the customer's household, so the
     * account and members are refetched before the event is posted.
     */
    override fun acceptReceivedInvitation(id: Long) = call(
        repository.acceptInvitation(id.toString()).andThen(repository.fetchReceivedHousehold())
            .andThen(repository.fetchHouseholdAccount()).andThen(repository.fetchHouseholdCustomers())
    ) { postEvent(HouseholdContract.InvitationAnsweredResult()) }

    override fun rejectReceivedInvitation(id: Long) =
        call(repository.rejectInvitation(id.toString()).andThen(repository.fetchReceivedHousehold())) {
            postEvent(HouseholdContract.InvitationAnsweredResult())
        }

    override fun cancelSentInvitation(id: Long) =
        call(repository.cancelInvitation(id.toString()).andThen(repository.fetchSentHousehold())) {
            postEvent(HouseholdContract.InvitationAnsweredResult())
        }
}
