/*
 * Tests the household view models and screens of EkoApplication against a StubServer started for
 * each test, whose URL goes into a system property. logIn wipes the local Realm and signs in a
 * seeded user, so switching users within one test starts each user from empty storage. viewModel
 * builds a new view model in its own store, and show builds an activity holding a fragment for a
 * layout. Results arrive asynchronously, so the tests wait through awaitMain or by idling the main
 * looper. stopServer clears every store used, stops the server and removes the property.
 */
package com.talronor.clm.mobile.eko.household

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.household.presentation.InviteListViewModel
import com.talronor.clm.mobileapp.household.presentation.InviteMemberViewModel
import com.talronor.clm.mobileapp.household.presentation.MemberListViewModel
import com.talronor.clm.mobileapp.household.presentation.details.member.MemberDetailsViewModel
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import com.talronor.clm.mobile.eko.offer.awaitMain

/**
 * The family against the stand-in server, inside EkoApplication's container. Seed: Ana heads a family with
 * Marko (child) and Jelena (spouse; 13 300 points in all); Petar heads his own and invited Ana; Ana invited
 * Mila; Nina is in no family.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class HouseholdTest {

    private val app = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()
    /**
     * Holds every store made by viewModel; stopServer clears them so their view models end with
     * the test.
     */
    private val stores = ArrayList<ViewModelStore>()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // Clears the static AndroidViewModelFactory so a factory built for another test's
        // Application is not reused; it is not restored afterwards.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        server = StubServer.start(0)
        // The property carries the server's URL and is set before any view model or screen in the
        // test is made.
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        stores.forEach { it.clear() }
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun theMembersShowTheirRelationshipYouAndTheHeadsOptions() {
        logIn("ana@example.com")
        val screen = show(R.layout.screen_family_list_eko)
        awaitMain { screen.findViewById<View>(R.id.screen_member_list) != null }
        val list = screen.findViewById<EkoListView>(R.id.screen_member_list).recyclerView
        // The list fills asynchronously; checking the first title waits for bound rows, not just
        // for the row count.
        awaitMain { list.childCount == 3 && text(list.getChildAt(0), R.id.member_item_title) == "Head" }
        val rows = (0 until 3).map { list.getChildAt(it) }
        assertEquals(listOf("Ana Petrović", "Marko Petrović", "Jelena Petrović"), rows.map { text(it, R.id.member_item_header_label) })
        assertEquals(listOf("Head", "Child", "Spouse"), rows.map { text(it, R.id.member_item_title) })
        // Only the signed-in head's own row shows You, and only the other rows show the options
        // button.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), rows.map { it.findViewById<View>(R.id.member_item_you_label).visibility })
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.member_item_options).visibility })
    }

    @Test
    fun anInvitationSentShowsAsReceivedAndAcceptingItJoinsTheFamilyUntilTheHeadRemovesTheMember() {
        logIn("ana@example.com")
        val invite = viewModel<InviteMemberViewModel>()
        invite.name = "Nina"; invite.lastName = "Jović"; invite.login = "nina@example.com"
        // setDoneAvailable is called so that enabled reflects the name, last name and login just
        // set.
        invite.setDoneAvailable()
        assertTrue(invite.state.enabled)
        invite.sendInvite()
        val sent = viewModel<InviteListViewModel>()
        // Sent invitations load asynchronously, so the test waits until Nina's address appears.
        awaitMain { sent.state.listSent.any { it.targetEmail == "nina@example.com" } }

        // Each logIn wipes local data, so view models made after it load the new user's data.
        logIn("nina@example.com")
        val received = viewModel<InviteListViewModel>()
        awaitMain { received.state.listReceived.isNotEmpty() && received.state.loadingState == Architecture.CLMLoadingState.LOADED }
        assertEquals(listOf("Ana Petrović"), received.state.listReceived.map { "${it.inviterFirstName} ${it.inviterLastName}" })
        received.acceptReceivedInvitation(received.state.listReceived.single().id)
        val family = viewModel<MemberListViewModel>()
        // Accepting puts Nina in a four-member family whose account owner is 1001, and it empties
        // her received list.
        awaitMain { family.state.customers.size == 4 && family.state.account?.ownerCustomerId == 1001L && received.state.listReceived.isEmpty() }

        logIn("ana@example.com")
        val head = viewModel<MemberListViewModel>()
        awaitMain { head.state.customers.size == 4 }
        // Removing customer 1006 brings the family back to three, and Nina's list is then empty
        // once loaded.
        head.removeFromFamily(1006)
        awaitMain { head.state.customers.size == 3 }
        logIn("nina@example.com")
        val alone = viewModel<MemberListViewModel>()
        awaitMain { alone.state.loadingState == Architecture.CLMLoadingState.LOADED }
        assertEquals(emptyList<Long>(), alone.state.customers.map { it.id })
    }

    @Test
    fun inviteRefusesAnUnknownEmailAndAMemberOfAFamilyWithTheServersMessage() {
        logIn("ana@example.com")
        val invite = viewModel<InviteMemberViewModel>()
        val errors = ArrayList<String?>()
        // observeForever has no lifecycle owner, so every event is seen; only the messages of
        // ErrorResult events are kept.
        invite.eventLiveData.observeForever { if (it is ErrorResult) errors += it.cause.localizedMessage }
        invite.name = "X"; invite.lastName = "Y"; invite.login = "nobody@example.com"
        invite.sendInvite()
        invite.login = "petar@example.com"
        // The two sends are not awaited one by one, so the errors may arrive in either order; they
        // are compared as a set.
        invite.sendInvite()
        awaitMain { errors.size == 2 }
        assertEquals(setOf("No member has this e-mail or loyalty number", "Petar Petrović is already a member of a family"), errors.toSet())

        // An empty name disables sending even though the other fields are set.
        invite.name = ""
        invite.setDoneAvailable()
        assertTrue(!invite.state.enabled)
    }

    @Test
    fun theInviteScreenEnablesSendOnlyWithNamesAndAnEmail() {
        logIn("ana@example.com")
        val screen = show(R.layout.screen_invite_member_eko)
        val button = screen.findViewById<CLMButton>(R.id.inviteButton)
        // Names alone leave the button off, adding an email turns it on, and clearing the first
        // name turns it off again.
        type(screen, R.id.firstName, "Mila"); type(screen, R.id.lastName, "Ilić")
        assertTrue(!button.isEnabled)
        type(screen, R.id.email, "mila@x.rs")
        assertTrue(button.isEnabled)
        type(screen, R.id.firstName, "")
        assertTrue(!button.isEnabled)
    }

    @Test
    fun theHeadGivesAMemberTheRedemptionPrivilege() {
        logIn("ana@example.com")
        // 1002 is passed as the fragment's id, which the screen uses to load that member.
        val screen = show(R.layout.screen_member_details_eko, 1002L)
        val switch = screen.findViewById<CLMSwitch>(R.id.memberRedemptionSwitch)
        awaitMain { screen.findViewById<TextView>(R.id.memberTitle).text.toString() == "Marko Petrović" && switch.isShown }
        // The head sees the switch enabled and unticked before changing it.
        assertTrue(switch.isEnabled && !switch.isChecked)
        switch.isChecked = true
        // A separate view model for 1002 reads the customer on its own, apart from the screen's
        // view model.
        val marko = viewModel<MemberDetailsViewModel>(1002L)
        awaitMain { marko.state.customer?.redemptionPrivilege == true }
    }

    private fun logIn(login: String) {
        // Deletes all local data before login, so nothing cached for the previous user remains.
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
        // blockingAwait returns once login completes and throws if it fails.
        kodein.instance<UserContract.UserUseCase>().login(login, "Secret123!").blockingAwait()
    }

    private inline fun <reified T : ViewModel> viewModel(id: Long? = null): T {
        // A fresh store per call, so each call makes a new view model instead of reusing one.
        val store = ViewModelStore().also { stores += it }
        // The id goes to the factory as the view model's parameter, and is null when there is
        // none.
        return ViewModelProvider(store, ParametrizedViewModelFactory(app, id))[T::class.java]
    }

    /** The screen of the layout, as the navigator shows it (with the id of its object). */
    private fun show(layout: Int, id: Long? = null): View {
        // Each call builds its own activity; the theme is set before create so that inflated views
        // use it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.CLMMobileTheme)
        controller.create()
        controller.get().setContentView(FrameLayout(controller.get()).apply { this.id = R.id.mainRoot })
        controller.start().resume().visible()
        // Screens given an id are made with newInstanceForTab, and the others with newInstance.
        val fragment: Fragment = if (id == null) BaseFragment.newInstance(layout) else BaseFragment.newInstanceForTab(layout, id)
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.mainRoot, fragment).commitNow()
        // commitNow has already run, so the screen is mainRoot's first child.
        return controller.get().findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
    }

    private fun type(screen: View, field: Int, text: String) {
        screen.findViewById<com.talronor.clm.mobile.eko.util.component.EkoEditText>(field).editText.setText(text)
        // Runs queued main looper work so the screen has reacted to the text before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
