package com.talronor.clm.mobileapp.household.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The household models the server gives and local storage keeps: the members of the member's household,
 * the household account and the invitations received and sent; and the request bodies of its calls.
 */
interface HouseholdDataContract {

    /**
     * A member of the household; id (and customerId) is the member's customer id. The privileges are what
     * the head allows the member.
     */
    open class HouseholdCustomer(
        @PrimaryKey
        var id: Long = 0,
        var customerId: Long? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var guardianId: Long? = null,
        var householdRelationshipType: String? = null,
        var redemptionPrivilege: Boolean? = null,
        var childEnrolmentPrivilege: Boolean? = null,
        var takeLoanPrivilege: Boolean? = null,
        var loanEnabled: Boolean? = null,
        var redemptionEnabled: Boolean? = null,
        var mainIdentifier: String? = null
    ) : RealmObject() {
        companion object {
            const val ID_FIELD = "id"
        }
    }

    /** The household account; ownerCustomerId is the head's customer id. */
    open class Account(
        @PrimaryKey
        var id: Long = 0,
        var ownerCustomerId: Long? = null
    ) : RealmObject()

    /**
     * An invitation to a household: received (inviter's name) or sent (the invited person's name and
     * e-mail); dates in ISO 8601, expirationDateLong the expiry in epoch milliseconds.
     */
    open class HouseholdInvitationDetails(
        @PrimaryKey
        var id: Long = 0,
        var isSent: Boolean = false,
        var inviterFirstName: String? = null,
        var inviterLastName: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var targetEmail: String? = null,
        var status: String? = null,
        var createDate: String? = null,
        var expirationDate: String? = null,
        var expirationDateLong: Long? = null
    ) : RealmObject() {
        companion object {
            const val FIELD_IS_SENT = "isSent"
        }
    }

    interface Request {
        /** Invites a person, found by login (e-mail) or loyalty number, into the household. */
        data class SendInviteMember(
            val firstName: String?,
            val lastName: String?,
            val email: String?,
            val login: String?,
            val identifier: String?,
            val relationship: String?,
            val isProgramMember: Boolean?
        )

        /** The privileges the head gives a member; a null one stays as it is. */
        data class SendHouseholdCustomer(
            val redemptionPrivilege: Boolean? = null,
            val childEnrolmentPrivilege: Boolean? = null,
            val takeLoanPrivilege: Boolean? = null
        )
    }
}
