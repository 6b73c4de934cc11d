/*
 * Loads one invitation by id from the stored received invitations and turns it into display rows
 * for the received and sent detail screens. Names use a format string, dates are parsed and
 * reformatted, and status codes map to labels. accept and reject send the answer and refetch. On
 * completion they post InvitationAnsweredResult, which the received-invitation presenter uses to
 * go back.
 */
package com.talronor.clm.mobileapp.household.presentation.details.invite

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract.HouseholdInvitationDetails
import com.talronor.clm.mobileapp.household.presentation.HouseholdViewModel
import org.joda.time.DateTime

/**
 * One stored invitation (id), received or sent, as the details screens show it: names, date and status.
 * The receiver accepts or rejects it (then the invitations, and the household, are fetched again).
 */
class InvitationDetailsViewModel(app: Application, val id: Long) :
    HouseholdViewModel<InvitationDetailsViewModel.State>(app) {

    /**
     * View state holding the single invitation; it is null until the observed query finds a match.
     */
    data class State(
        val invitation: HouseholdInvitationDetails? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : com.talronor.clm.mobileapp.core.presentation.BaseViewModel.ApplicationViewState

    override fun getDefaultViewState() = State()

    private val dates: ClmDateFormatter = app.injector().instance()

    init {
        // The query filters on the "id" field and keeps the first match, or null when nothing
        // matches.
        observe(repository.getReceivedHousehold(predicateFactory.equal("id", id))) { setState(state.copy(invitation = it.firstOrNull())) }
    }

    /**
     * Gives an empty list while no invitation is loaded. Otherwise it gives three rows in order:
     * the inviter's name, the creation date and the status.
     */
    fun receivedDetails() = state.invitation?.let {
        listOf(
            HouseholdContract.ReceivedInvitationDetailsNameData(name(it.inviterFirstName, it.inviterLastName)),
            HouseholdContract.ReceivedInvitationDetailsCreateDateData(date(it.createDate)),
            HouseholdContract.ReceivedInvitationDetailsStatusData(status(it.status))
        )
    }.orEmpty()

    /**
     * Gives four rows for a sent invitation: the invitee's name, the target e-mail (empty when
     * null), the creation date and the status.
     */
    fun sentDetails() = state.invitation?.let {
        listOf(
            HouseholdContract.SentInvitationDetailsNameData(name(it.firstName, it.lastName)),
            HouseholdContract.SentInvitationDetailsEmailData(it.targetEmail.orEmpty()),
            HouseholdContract.SentInvitationDetailsSendDateData(date(it.createDate)),
            HouseholdContract.SentInvitationDetailsStatusData(status(it.status))
        )
    }.orEmpty()

    /**
     * Accepting changes the customer's household, so the account and members are refetched after
     * the received invitations.
     */
    fun accept() = call(
        repository.acceptInvitation(id.toString()).andThen(repository.fetchReceivedHousehold())
            .andThen(repository.fetchHouseholdAccount()).andThen(repository.fetchHouseholdCustomers())
    ) { postEvent(HouseholdContract.InvitationAnsweredResult()) }

    fun reject() = call(repository.rejectInvitation(id.toString()).andThen(repository.fetchReceivedHousehold())) {
        postEvent(HouseholdContract.InvitationAnsweredResult())
    }

    /**
     * Null parts become empty strings, so a missing last name still fits the name pattern.
     */
    private fun name(first: String?, last: String?) =
        getApplication<Application>().getString(R.string.labels_cma_core_utils_format_name, first.orEmpty(), last.orEmpty())

    /**
     * The string is parsed as a Joda DateTime and then formatted; null gives an empty string.
     */
    private fun date(value: String?) = value?.let { dates.formatDate(DateTime(it).toDate()) }.orEmpty()

    /**
     * Any code other than the three listed, null included, shows the sent label.
     */
    private fun status(code: String?) = getApplication<Application>().getString(
        when (code) {
            "ACCEPTED" -> R.string.labels_household_invitation_status_accepted
            "REJECTED" -> R.string.labels_household_invitation_status_rejected
            "CANCELED" -> R.string.labels_household_invitation_status_canceled
            else -> R.string.labels_household_invitation_status_sent
        }
    )
}
