/*
 * Declares the household feature per screen. A View renders an immutable state, and some Views
 * also expose input streams as Observables. A Presenter reacts to taps and menus. A ViewModel runs
 * the actions, and a data-class ViewState carries network and sync fields. Routes and the
 * SuccessResult subclasses are the messages these parts pass on. The repository pairs each get, an
 * Observable, with a fetch, a Completable, and adds calls that only act.
 */
package com.talronor.clm.mobileapp.household

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract.Account
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract.HouseholdCustomer
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract.HouseholdInvitationDetails
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable

/**
 * The household (family): its points, its members and the invitations received and sent, with what the
 * head may do (invite, make another member head, remove a member, set a member's privileges) and what a
 * member may do (accept or reject an invitation, leave).
 */
interface HouseholdContract {

    /** What the family screens report to the router; each carries the id of its target but MemberRoute. */
    sealed class FamilyRoute : Serializable {
        class AccountDetailRoute(val id: Long) : FamilyRoute()
        class LeaveRoute(val id: Long) : FamilyRoute()
        /**
         * MemberRoute is an object because it carries nothing. All routes are Serializable, so
         * they can be put in a Bundle or Intent.
         */
        object MemberRoute : FamilyRoute()
        /**
         * Received and sent invitation details take separate routes, so the router can open a
         * different screen for each.
         */
        class ReceivedInvitationDetailsRoute(val id: Long) : FamilyRoute()
        class SentInvitationDetailsRoute(val id: Long) : FamilyRoute()
        class TransactionRoute(val id: Long) : FamilyRoute()
    }

    /** The household relationship types (code → the name shown). */
    companion object {
        const val RELATIONSHIP_DICTIONARY = "HOUSEHOLD_RELATIONSHIPS"
    }

    /** The head's choices for a member's privileges. */
    enum class SendHouseholdParameter { REDEMPTION_PRIVILEGE, CHILD_ENROLMENT_PRIVILEGE, TAKE_LOAN_PRIVILEGE }

    /**
     * Each result is an empty marker subclass. The screen tells which action succeeded by its type
     * alone.
     */
    class ChangeHeadOfHouseholdSuccessResult : SuccessResult()
    class RemoveFromFamilySuccessResult : SuccessResult()
    class HouseholdAddInviteAndFetchedSentHouseholdResult : SuccessResult()
    /** An invitation was accepted, rejected or cancelled. */
    class InvitationAnsweredResult : SuccessResult()
    class LeaveFamilySuccessResult : SuccessResult()

    /** A page of the family screen: its title and the fragment showing it. */
    class FamilyTab(val titleRes: Int, val view: Fragment)

    class FamilyTabs(val fragmentsWithTitles: List<FamilyTab>)

    /** FAMILY LIST: the household's points over the members and invitations pages */
    interface FamilyListView : Architecture.Screen<FamilyListPresenter> {
        /**
         * A default empty inject, so implementing screens need not override it. Each Screen
         * interface below does the same.
         */
        override fun inject(fragment: BaseFragment) {}

        /**
         * Receives the complete state each time. The state's fields are vals, so any change
         * arrives as a new FamilyListViewState, for example one built with copy.
         */
        fun render(state: FamilyListViewState)

        /**
         * Uses the Screen's getContext() and shows a short toast.
         */
        fun showToast(message: String) = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()

        /**
         * Snackbar.make searches upward from rootView for a parent to attach to, so any view
         * inside the screen can be passed. The overload below takes a string resource id instead
         * of text.
         */
        fun showSnackbar(message: String, rootView: View) = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show()

        fun showSnackbar(resId: Int, rootView: View) = Snackbar.make(rootView, resId, Snackbar.LENGTH_SHORT).show()
    }

    interface FamilyListPresenter : Architecture.Presenter

    interface FamilyListViewModel : Architecture.ViewModel<FamilyListViewState>

    /**
     * totalPointsBalance starts at 0. Unlike the other states here, this one does not set
     * loadingState.
     */
    data class FamilyListViewState(
        val totalPointsBalance: Long = 0,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** MEMBERS */
    interface MemberListView : Architecture.Screen<MemberListPresenter> {
        override fun inject(fragment: BaseFragment) {}

        fun render(state: MemberListViewState)
    }

    interface MemberListPresenter : Architecture.Presenter {
        fun navigateToDetails(id: Long)

        fun onInviteMemberPressed()

        /**
         * isChild is passed in by the caller, so the menu can depend on whether the member is a
         * child.
         */
        fun showOptionsMenu(id: Long, isChild: Boolean)
    }

    /**
     * The head's list actions take the member id as an argument. MemberDetailsViewModel's actions
     * take none and use its own id.
     */
    interface MemberListViewModel : Architecture.ViewModel<MemberListViewState> {
        fun makeAheadOfFamily(id: Long)

        fun removeFromFamily(id: Long)
    }

    /**
     * Starts in LOADING with no members. account carries ownerCustomerId, the head's customer id.
     */
    data class MemberListViewState(
        val customers: List<HouseholdCustomer> = emptyList(),
        val account: Account? = null,
        val customerDetails: CustomerDetails? = null,
        val relationShipList: List<Dictionary> = emptyList(),
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** INVITATIONS received and sent */
    interface InviteListMemberView : Architecture.Screen<InviteListMemberPresenter> {
        override fun inject(fragment: BaseFragment) {}

        fun render(state: InviteListViewState)
    }

    /**
     * The name travels with the id to the bottom menus. Received and sent invitations each have
     * their own menu and details calls.
     */
    interface InviteListMemberPresenter : Architecture.Presenter {
        fun showReceivedBottomMenu(id: Long, name: String)

        fun showReceivedInvitationDetails(id: Long)

        fun showSentBottomMenu(id: Long, name: String)

        fun showSentInvitationDetails(id: Long)

        fun invitateMember()
    }

    /**
     * These take a Long id, whereas HouseholdRepository.acceptInvitation, rejectInvitation and
     * cancelInvitation take a String.
     */
    interface InviteListMemberViewModel : Architecture.ViewModel<InviteListViewState> {
        fun acceptReceivedInvitation(id: Long)

        fun rejectReceivedInvitation(id: Long)

        /** The sent invitation is cancelled and no longer listed. */
        fun cancelSentInvitation(id: Long)
    }

    /**
     * Received and sent invitations are held in separate lists. Both use
     * HouseholdInvitationDetails, whose isSent flag marks which kind a stored record is.
     */
    data class InviteListViewState(
        val listReceived: List<HouseholdInvitationDetails> = emptyList(),
        val listSent: List<HouseholdInvitationDetails> = emptyList(),
        val account: Account? = null,
        val customerDetails: CustomerDetails? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** INVITE a person into the household */
    interface InviteMemberView : Architecture.Screen<InviteMemberPresenter> {
        override fun inject(fragment: BaseFragment) {}

        /**
         * Each of these streams emits the field's text when it changes. sendPressed emits one
         * event per press, and its value carries nothing, hence Any.
         */
        fun nameChanged(): Observable<String>

        fun lastChanged(): Observable<String>

        fun emailChanged(): Observable<String>

        fun loginChanged(): Observable<String>

        fun identifierChanged(): Observable<String>

        fun sendPressed(): Observable<Any>

        fun render(state: InviteViewState)
    }

    /**
     * The program-member flag and the relationship code reach the presenter as calls, not as View
     * streams.
     */
    interface InviteMemberPresenter : Architecture.Presenter {
        fun isProgramMemberChanged(isProgramMember: Boolean)

        fun relationshipChanged(relationshipCode: String)
    }

    /**
     * The vars line up with the same-named fields of Request.SendInviteMember. isProgramMember is
     * set through setIsProgramMember rather than a var.
     */
    interface InviteMemberViewModel : Architecture.ViewModel<InviteViewState> {
        var name: String?
        var lastName: String?
        var email: String?
        var login: String?
        var identifier: String?
        var relationship: String?

        fun setIsProgramMember(isProgramMember: Boolean)

        /** Enables sending once the names and a login (e-mail) or loyalty number are given. */
        fun setDoneAvailable()

        fun sendInvite()
    }

    /** email: the address the invitation goes to. */
    data class InviteViewState(
        val enabled: Boolean = false,
        val name: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** MEMBER DETAILS */
    interface MemberDetailsView : Architecture.Screen<MemberDetailsPresenter> {
        override fun inject(fragment: BaseFragment) {}

        fun render(state: MemberDetailsViewState)
    }

    /**
     * A privilege switch reports which privilege changed and whether it is now on.
     * SendHouseholdCustomer has one nullable field per enum constant, so one change can be sent
     * with the other two left null.
     */
    interface MemberDetailsPresenter : Architecture.Presenter {
        fun sendHousehold(sendHouseholdParameter: SendHouseholdParameter?, isChecked: Boolean)

        fun navigateToTransactions(id: Long)

        fun navigateToLeave(id: Long)
    }

    /**
     * Bound to one member, so the actions below take no argument.
     */
    interface MemberDetailsViewModel : Architecture.ViewModel<MemberDetailsViewState> {
        /** The member's (customer) id. */
        val id: Long

        fun sendHousehold(sendHouseholdParameter: SendHouseholdParameter?, isChecked: Boolean)

        fun makeAheadOfFamily()

        fun removeFromFamily()

        fun leaveFamily()
    }

    /**
     * Same fields as MemberListViewState, but for a single member. customer stays null until one
     * is set.
     */
    data class MemberDetailsViewState(
        val customer: HouseholdCustomer? = null,
        val account: Account? = null,
        val customerDetails: CustomerDetails? = null,
        val relationShipList: List<Dictionary> = emptyList(),
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** RECEIVED INVITATION DETAILS */
    interface ReceivedInvitationDetailsView : Architecture.Screen<ReceivedInvitationDetailsPresenter> {
        override fun inject(fragment: BaseFragment) {}

        /**
         * Click streams, each emitting once per press.
         */
        fun acceptButtonPressed(): Observable<Any>

        fun rejectButtonPressed(): Observable<Any>

        fun render(state: ReceivedInvitationDetailsState)
    }

    interface ReceivedInvitationDetailsPresenter : Architecture.Presenter

    /**
     * A marker type. Each implementation below carries one text value, and the state keeps them as
     * a list of rows.
     */
    interface ReceivedInvitationDetailsData
    class ReceivedInvitationDetailsNameData(val name: String) : ReceivedInvitationDetailsData
    class ReceivedInvitationDetailsCreateDateData(val createDate: String) : ReceivedInvitationDetailsData
    class ReceivedInvitationDetailsStatusData(val status: String) : ReceivedInvitationDetailsData

    data class ReceivedInvitationDetailsState(
        val details: List<ReceivedInvitationDetailsData> = emptyList(),
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /** SENT INVITATION DETAILS */
    interface SentInvitationDetailsView : Architecture.Screen<SentInvitationDetailsPresenter> {
        override fun inject(fragment: BaseFragment) {}

        fun render(state: SentInvitationDetailsState)
    }

    interface SentInvitationDetailsPresenter : Architecture.Presenter

    /**
     * The same pattern for sent invitations. Here there is an email row and a send date, where the
     * received side has a create date.
     */
    interface SentInvitationDetailsData
    class SentInvitationDetailsNameData(val name: String) : SentInvitationDetailsData
    class SentInvitationDetailsEmailData(val email: String) : SentInvitationDetailsData
    class SentInvitationDetailsSendDateData(val sendDate: String) : SentInvitationDetailsData
    class SentInvitationDetailsStatusData(val status: String) : SentInvitationDetailsData

    data class SentInvitationDetailsState(
        val details: List<SentInvitationDetailsData> = emptyList(),
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    /**
     * The household's data: read from local storage, fetched from the server into it; the actions only
     * call the server.
     */
    interface HouseholdRepository : Architecture.Repository {
        /**
         * Each get reads local storage as an Observable, and the predicate narrows which stored
         * rows are emitted.
         */
        fun getHouseholdCustomers(predicate: Predicate): Observable<List<HouseholdCustomer>>
        /**
         * Single records are wrapped in ClmOptional, so an absent member, balance or account is a
         * value the stream can carry.
         */
        fun getHouseholdCustomer(id: Long): Observable<ClmOptional<HouseholdCustomer>>
        fun getHouseholdBalance(): Observable<ClmOptional<BalanceWrapper>>
        fun getHouseholdAccount(): Observable<ClmOptional<Account>>
        fun getReceivedHousehold(predicate: Predicate): Observable<List<HouseholdInvitationDetails>>
        fun getSentHousehold(predicate: Predicate): Observable<List<HouseholdInvitationDetails>>
        fun fetchHouseholdCustomers(): Completable
        /**
         * Refreshes one member by id, whereas fetchHouseholdCustomers refreshes the whole list.
         */
        fun fetchHouseholdCustomer(id: Long): Completable
        fun fetchHouseholdBalance(): Completable
        fun fetchHouseholdAccount(): Completable
        fun fetchReceivedHousehold(): Completable
        fun fetchSentHousehold(): Completable
        /**
         * Invitation answers take the id as a String, while removeInvitation takes a Long. These
         * match the path types of HouseholdRemoteRepository.
         */
        fun acceptInvitation(invitationId: String): Completable
        fun rejectInvitation(invitationId: String): Completable
        fun cancelInvitation(invitationId: String): Completable
        fun updateInvitation(invitationId: String): Completable
        fun sentHousehold(customer: HouseholdDataContract.Request.SendInviteMember): Completable
        fun updateHouseholdCustomer(id: Long, customer: HouseholdDataContract.Request.SendHouseholdCustomer): Completable
        fun removeInvitation(invitationId: Long): Completable
        fun makeAheadOfFamily(id: Long): Completable
        fun removeFromFamily(id: Long): Completable
        /**
         * Takes no id: it acts for the member whose token is sent.
         */
        fun leaveFamily(): Completable
    }
}
