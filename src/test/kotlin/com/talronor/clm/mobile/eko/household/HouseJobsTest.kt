/*
 * Runs the household tasks of the srb program through its screens. The tests reach More → Family
 * with tapSlot and tapRow and act on rows found by the name they show. Each test waits on screen
 * text or on data read back through the container, because the effects arrive asynchronously. The
 * checked outcomes are header points, a member made head, invitations removed, sent, rejected or
 * shown, a redemption privilege stored, a member leaving, and the invite-a-friend share text.
 * leaveFamily is a top-level function that takes its screen keys and leave label as arguments
 * rather than fixing them.
 */
package com.talronor.clm.mobile.eko.household

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.household.invite.EkoInviteMemberSuccessBottomPanel
import com.talronor.clm.mobile.eko.mgm.EkoInviteFriendScreen
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.FAMILY_INVITE_MEMBER_SCREEN
import com.talronor.clm.mobile.eko.srb.FAMILY_LEAVE_MEMBER_SCREEN
import com.talronor.clm.mobile.eko.srb.FAMILY_LIST_SCREEN
import com.talronor.clm.mobile.eko.srb.FAMILY_MEMBER_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.FAMILY_RECEIVED_INVITATION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.FAMILY_SENT_INVITATION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.INVITE_FRIEND_SCREEN
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoSwitch
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract
import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.talronor.clm.mobileapp.points.balance.data.model.BalanceWrapper
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The HOUSE jobs from the srb program's start (its router shows the Eko family screens; eko's family
 * list is the core's), as the seeded Ana: head of Marko and Jelena, invited by Petar, inviting Mila.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class HouseJobsTest {
    /**
     * A fresh program per test instance, stopped in tearDown.
     */
    private val program = ProgramStart.srb()

    @After
    fun tearDown() = program.stop()

    // H1
    @Test
    fun theFamilyHeaderShowsTheHouseholdsPointsOverItsTwoTabs() {
        openFamily()
        // Polled until the header shows 13300 points and both tab titles are on screen.
        awaitMain {
            program.view<TextView>(R.id.screenFamilyListPointsNumber).text.toString() == "13300" &&
                program.texts().containsAll(listOf("Members", "Invitations"))
        }
    }

    // H1: refreshing the member's own balances leaves the household's point balances stored
    @Test
    fun theMembersBalanceRefreshKeepsTheHouseholdsPointBalances() {
        openFamily()
        val realm = Realm.getInstance(program.kodein.instance<RealmConfiguration>())
        // Queries again on each call, so every read sees the latest stored household balances; it
        // returns empty while no household row exists.
        val household = { realm.where(BalanceWrapper::class.java).equalTo(BalanceWrapper.HOUSEHOLD_FIELD, true).findFirst()?.pointBalances.orEmpty() }
        awaitMain { household().isNotEmpty() }
        // The count before the refresh, compared with the count after it.
        val stored = household().size
        var refreshed = false
        // The subscriber sets refreshed once the update completes.
        program.kodein.instance<BalanceContract.UseCase>().updateBalances(force = true).subscribe { refreshed = true }
        awaitMain { refreshed }
        assertEquals(stored, household().size)
    }

    // H2
    @Test
    fun theHeadMakesAMemberTheNewHeadFromTheMembersOptions() {
        openFamily()
        // Rows are found by the name they show; each member's row carries its own options button.
        program.row("Jelena Petrović").findViewById<View>(R.id.member_item_options).performClick()
        program.find<View>(R.id.memberOptionsMakeAHead).performClick()
        awaitMain { program.row("Jelena Petrović").findViewById<TextView>(R.id.member_item_title).text.toString() == "Head" }
    }

    // H3
    @Test
    fun aSentInvitationRemovedFromItsOptionsLeavesTheList() {
        openInvitations()
        val row = program.row("Mila Ilić")
        row.findViewById<View>(R.id.memberSentItemOptions).performClick()
        program.find<View>(R.id.sentInvitationOptionsRemove).performClick()
        // The row view is captured before removal, so the test passes once that view is no longer
        // shown.
        awaitMain { !row.isShown }
    }

    // H4
    @Test
    fun anInvitationSentFromTheInviteScreenIsConfirmed() {
        openInvitations()
        program.tap(R.id.inviteButtonLayout)
        program.await(FAMILY_INVITE_MEMBER_SCREEN)
        // Fills the three fields that the invite button needs before it is tapped.
        mapOf(R.id.firstName to "Nina", R.id.lastName to "Jović", R.id.email to "nina@example.com")
            .forEach { (id, text) -> program.view<EkoEditText>(id).editText.setText(text) }
        program.tap(R.id.inviteButton)
        program.panel<EkoInviteMemberSuccessBottomPanel>()
    }

    // H5
    @Test
    fun theHeadGivesAMemberTheRedemptionPrivilegeOnItsDetails() {
        openFamily()
        program.tapText("Marko Petrović")
        program.await(FAMILY_MEMBER_DETAILS_SCREEN)
        val switch = program.view<EkoSwitch>(R.id.memberRedemptionSwitch)
        // The switch is only changed once it is shown and enabled, which happens after the details
        // have loaded.
        awaitMain { switch.isShown && switch.isEnabled }
        switch.isChecked = true
        // Customer 1002 is fetched and read again each time the condition is checked, until its
        // privilege is true.
        awaitMain { householdCustomer(1002)?.redemptionPrivilege == true }
    }

    // H6
    @Test
    fun aReceivedInvitationRejectedOnItsDetailsIsGone() {
        openInvitations()
        program.tapText("Petar Petrović")
        program.await(FAMILY_RECEIVED_INVITATION_DETAILS_SCREEN)
        program.tap(R.id.rejectButton)
        // Rejecting must return to the list, and the list must no longer show the inviter.
        awaitMain { program.current == FAMILY_LIST_SCREEN && "Petar Petrović" !in program.texts() }
    }

    // H7
    @Test
    fun aSentInvitationsDetailsShowItsAddressee() {
        openInvitations()
        program.tapText("Mila Ilić")
        program.await(FAMILY_SENT_INVITATION_DETAILS_SCREEN)
        // The addressee's email appears once the details have loaded.
        awaitMain { program.view<TextView>(R.id.sentInvitationEmail).text.toString() == "mila@x.rs" }
    }

    // H8
    @Test
    fun aMemberLeavesTheFamilyFromHerOwnDetails() =
        leaveFamily(program, R.id.memberLeaveLabel, FAMILY_LIST_SCREEN, FAMILY_MEMBER_DETAILS_SCREEN, FAMILY_LEAVE_MEMBER_SCREEN)

    // H9
    @Test
    fun inviteAFriendSharesTheTextWithTheMembersMobile() {
        program.launch(member = true)
        // Slot 4 and row 6 lead to the invite-a-friend screen, while openFamily's row 5 leads to
        // the family list.
        program.tapSlot(4)
        program.tapRow(6)
        program.await(INVITE_FRIEND_SCREEN)
        // Waits for both the customer details and the description, so the share text is complete
        // before the button is tapped.
        awaitMain { (program.shown() as EkoInviteFriendScreen).presenter.viewModel.state.let { it.customerDetails != null && !it.inviteFriendDescription.isNullOrEmpty() } }
        program.tap(R.id.mgmButton)
        // The share starts a chooser that wraps the share intent in its EXTRA_INTENT; !! fails the
        // test if no activity was started.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join Eko with my number 0641234567", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Signs in as the member and opens slot 4's row 5, the family list.
     */
    private fun openFamily() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(5)
        program.await(FAMILY_LIST_SCREEN)
    }

    private fun openInvitations() {
        // The tab layout's first child holds the tab views, and its second child is the
        // Invitations tab.
        openFamily()
        (program.view<ViewGroup>(R.id.screenFamilyListTabLayout).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // The condition always holds, so the wait ends at its first check.
        awaitMain { true }
    }

    private fun householdCustomer(id: Long): HouseholdDataContract.HouseholdCustomer? {
        val repository = program.kodein.instance<HouseholdContract.HouseholdRepository>()
        var customer: HouseholdDataContract.HouseholdCustomer? = null
        var done = false
        // The fetch updates the stored customer, and then the first value read back is taken;
        // firstOrError errors if the read completes empty.
        repository.fetchHouseholdCustomer(id).andThen(repository.getHouseholdCustomer(id).firstOrError())
            .subscribe({ customer = it.value; done = true }, { done = true })
        // done is set on success and on error alike, so the wait ends either way; on error,
        // customer stays null.
        awaitMain { done }
        return customer
    }
}

/** Jelena (a member) opens her own row of More → Family and leaves the family: back on the list, which no longer holds her. */
internal fun leaveFamily(program: ProgramStart, leaveLabel: Int, list: Any, details: Any, leave: Any) {
    // Signs in as jelena before launching, whereas openFamily uses member = true.
    program.login("jelena@example.com")
    program.launch()
    program.tapSlot(4)
    program.tapRow(5)
    program.await(list)
    program.tapText("Jelena Petrović")
    program.await(details)
    program.tap(leaveLabel)
    program.await(leave)
    program.tap(R.id.leaveFamilyButton)
    // Passes once the list is shown again without her name.
    awaitMain { program.current == list && "Jelena Petrović" !in program.texts() }
}
