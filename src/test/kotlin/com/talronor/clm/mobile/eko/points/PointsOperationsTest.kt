/*
 * Runs the points transfer and charity donation screens and view models inside each program's
 * Application, with every test logged in against a fresh StubServer and an emptied Realm. Screen
 * checks build a bare AppCompatActivity with show(), fill fields with type() and idle the main
 * looper after each step. Server refusals are read through refusal(), which collects the
 * ErrorResult events of a view model and returns the paths of the validation violations.
 * balanceOf() then checks that a refused transfer moved no points.
 */
package com.talronor.clm.mobile.eko.points

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewpager.widget.ViewPager
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoTransferPointSuccessResult
import com.talronor.clm.mobile.eko.points.donation.EkoCharityDonationViewModel
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.points.transfer.EkoTransferPointsViewModel
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.points.balance.BalanceContract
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

/**
 * Points transfer (eko, srb) and charity donation (srb) inside each program's Application against
 * the stand-in server: Ana (12 500 Smile points) gives points to Marko (mobile 0641234568, 500).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class PointsOperationsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val kodein get() = app.injector()
    private lateinit var server: StubServer

    @Before
    fun logIn() {
        // Clears the factory singleton that AndroidViewModelFactory.getInstance caches in a static
        // field, so the donation test gets a factory bound to this test's Application rather than
        // one left by an earlier test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // Each test gets its own server; tearDown stops it and clears the URL property, so the
        // next test starts from the seed again.
        server = StubServer.start(0)
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        // Wipes everything cached in Realm, so no balance, member or reward from an earlier test
        // is shown before the server answers.
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
        kodein.instance<ActivityWrapper>()
        // Every test starts logged in; blockingAwait keeps the tests from running until the login
        // has completed.
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    /**
     * The missing amount is caught on the screen itself: an EkoOkDialog appears and the pager
     * stays on page 0. The other two cases go through the view model to the server, which names
     * the offending field. The balance is checked last to prove that neither refusal moved any
     * points.
     */
    @Test
    fun ekoTransferRefusesAMissingAmountAnUnknownNumberAndMoreThanTheBalance() {
        val (activity, screen) = show(R.layout.screen_transfer_points_eko)
        type(screen, R.id.transferPointsRecepientPhone, "0641234568")
        screen.findViewById<View>(R.id.nextButton).performClick()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("EkoOkDialog") != null }
        assertEquals(0, screen.findViewById<ViewPager>(R.id.viewPager).currentItem)

        // Takes the view model from the ViewModelStore of the first fragment, so these calls act
        // on the instance kept in that fragment's store.
        val viewModel = ViewModelProvider(activity.supportFragmentManager.fragments.first())[EkoTransferPointsViewModel::class.java]
        assertEquals(listOf("targetIdentifierNo"), refusal(viewModel, "0640000000", 100))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("EkoErrorDialog") != null)
        // 20000 is more than the 12 500 balance, so the server refuses it on "points".
        assertEquals(listOf("points"), refusal(viewModel, "0641234568", 20000))
        assertEquals(12500L, balanceOf("ana@example.com"))
    }

    /**
     * The srb layout has a second phone field. When the two numbers differ, Next marks the second
     * field as invalid and keeps page 0. Once they match, Next moves to page 1.
     */
    @Test
    @Config(application = EkoSrbApplication::class)
    fun srbTransferWantsTheNumberTwiceTheSame() {
        val (_, screen) = show(com.talronor.clm.mobile.eko.srb.R.layout.screen_transfer_points_srb)
        type(screen, R.id.transferPointsRecepientPhone, "0641234568")
        type(screen, R.id.transferPointsRecepientRePhone, "0641234569")
        type(screen, R.id.transferPointsRecepientPoints, "100")
        screen.findViewById<View>(R.id.nextButton).performClick()
        // Runs the work posted by the click, so the field state and the pager page are settled
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        val rePhone = screen.findViewById<EkoEditText>(R.id.transferPointsRecepientRePhone)
        assertEquals(EkoEditText.ViewState.ERROR, rePhone.state)
        assertEquals(app.getString(R.string.labels_validation_phoneInvalid), rePhone.errorText.text.toString())
        assertEquals(0, screen.findViewById<ViewPager>(R.id.viewPager).currentItem)

        type(screen, R.id.transferPointsRecepientRePhone, "0641234568")
        Thread.sleep(600) // the click throttle's window
        screen.findViewById<View>(R.id.nextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    /**
     * Builds the view model outside any screen, through the factory that was reset in logIn. The
     * 20000 request is already invalid on the client, but it is still sent, to show that the
     * server refuses it as well. The 250 donation then leaves 12500 - 250 = 12250.
     */
    @Test
    @Config(application = EkoSrbApplication::class)
    fun srbDonationGoesToTheChosenOrganisationUpToTheBalance() {
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app))[EkoCharityDonationViewModel::class.java]
        awaitMain { viewModel.state.balance != null && viewModel.state.charityOrganizations.isNotEmpty() }
        assertEquals(listOf("Crveni krst", "SOS Dečija sela"), viewModel.state.charityOrganizations.map { it.value })
        viewModel.setCharityOrganization("RED_CROSS", "Crveni krst")
        viewModel.setPoints(20000)
        assertEquals(false, viewModel.state.isValidPointsToTransfer)
        assertEquals(listOf("points"), refusal(viewModel) { viewModel.donatePoints() })

        viewModel.setPoints(250)
        assertEquals(true, viewModel.state.isValidPointsToTransfer)
        val events = ArrayList<Any>()
        // The observer is registered before donatePoints, so the result event cannot be missed.
        viewModel.eventLiveData.observeForever { events += it }
        viewModel.donatePoints()
        // Waits for either outcome, so an ErrorResult ends the wait too; the single() below then
        // fails on it instead of the wait running on.
        awaitMain { events.any { it is EkoTransferPointSuccessResult || it is ErrorResult } }
        awaitMain { viewModel.state.balance?.totalPointBalance == 12250L }
        assertEquals(250L, events.filterIsInstance<EkoTransferPointSuccessResult>().single().points)
    }

    /**
     * Sets the phone first, then the points, then sends the transfer, all on one view model.
     */
    private fun refusal(viewModel: EkoTransferPointsViewModel, phone: String, points: Long) = refusal(viewModel) {
        viewModel.setPhoneNumber(phone)
        viewModel.setPoints(points)
        viewModel.transferPoints()
    }

    /** The paths of the violations the server answers the operation with. */
    private fun refusal(viewModel: com.talronor.clm.mobileapp.core.presentation.BaseViewModel<*>, send: () -> Unit): List<String> {
        val errors = ArrayList<ErrorResult>()
        // Each call adds one more observer that is never removed, but every observer fills only
        // its own list.
        viewModel.eventLiveData.observeForever { if (it is ErrorResult) errors += it }
        // The event that LiveData hands to a new observer is cleared at once, so only errors from
        // send() are counted.
        errors.clear() // the last event, which LiveData hands to a new observer
        send()
        awaitMain { errors.isNotEmpty() }
        // Exactly one error must arrive. Any error other than ApiError.ValidationError fails the
        // test with a ClassCastException, and null violations fail it at the !!.
        return (errors.single().cause as ApiError.ValidationError).violations!!.map { it.path }
    }

    /** The member's balance as the server gives it to the member (logged in through the app). */
    private fun balanceOf(login: String): Long {
        // Logs in again as the given member, so the balance belongs to that member.
        kodein.instance<UserContract.UserUseCase>().login(login, "Secret123!").blockingAwait()
        val balances = kodein.instance<BalanceContract.UseCase>()
        var done = false
        // updateBalances(true) reloads the balances; the wrapper is read only after it completes.
        balances.updateBalances(true).subscribe({ done = true }, { throw it })
        awaitMain { done }
        return balances.getBalanceWrapper().blockingFirst().value!!.totalPointBalance
    }

    private fun show(layout: Int): Pair<AppCompatActivity, View> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create(), so the screen inflates with the program's theme
        // attributes.
        controller.get().setTheme(R.style.CLMMobileTheme)
        controller.create()
        // mainRoot is the container that the fragment replaces below.
        controller.get().setContentView(FrameLayout(controller.get()).apply { id = R.id.mainRoot })
        controller.start().resume().visible()
        // commitNow adds the fragment at once, so its view exists when the next line reads child
        // 0.
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.mainRoot, BaseFragment.newInstance(layout)).commitNow()
        val screen = controller.get().findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
        // Waits for the balance text and the phone field to appear before the test starts typing.
        awaitMain { text(screen, R.id.balanceValue).isNotEmpty() && screen.findViewById<View>(R.id.transferPointsRecepientPhone) != null }
        return controller.get() to screen
    }

    private fun type(screen: View, field: Int, text: String) {
        // Writes to the EditText inside the EkoEditText, so its text listeners run. Idling then
        // lets the posted validation finish.
        screen.findViewById<EkoEditText>(field).editText.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
}
