package com.talronor.clm.mobile.eko.communication

import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kodein.instance
import com.google.firebase.messaging.RemoteMessage
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageBoardScreen
import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageDetailsScreen
import com.talronor.clm.mobile.eko.communication.presentation.contact.EkoContactScreen
import com.talronor.clm.mobile.eko.faq.EkoFaqScreen
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.communication.fcm.ClmFirebaseMessagingService
import com.talronor.clm.mobileapp.communication.fcm.ClmHuaweiMessageService
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.subjects.PublishSubject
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
import stubs.server.CommRoutes
import com.talronor.clm.mobile.eko.offer.awaitMain

/** Messages, push, FAQ, contact and the CMS pages in the program's own container, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.eko.EkoApplication::class)
class CommTest {

    /**
     * Replaced before every test and closed after it, so no server or stored state carries from
     * one test into the next.
     */
    private lateinit var core: StandInCore
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the shadow NotificationManager's list of posted notifications each time it is used, so
     * it reflects every post made so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        core = StandInCore()
        // Clears any scheduler hooks left in RxAndroidPlugins, so the Android schedulers are back
        // to their defaults for this test.
        RxAndroidPlugins.reset()
    }

    @After
    fun tearDown() = core.close()

    @Test
    fun readingAMessageLowersTheUnreadCountAndDeletingItRemovesIt() {
        // Most use cases here need a logged-in member; the seeded member starts with two unread
        // messages.
        login()
        val messages = core.kodein.instance<MessageBoardContract.UseCase>()
        assertEquals(2, await(messages.getUnreadMessagesCount()))
        await(messages.refreshMessages())
        val board = await(messages.getMessages().firstOrError())
        assertEquals(listOf(501L, 502L, 503L), board.map { it.id })

        // Fetches message 501's details, which include the body; the body assertion after the next
        // list refresh depends on this call.
        await(messages.refreshMessage(501))
        // Marking the first message read takes the unread count from 2 to 1.
        await(messages.markAsRead(board[0]))
        assertEquals(1, await(messages.getUnreadMessagesCount()))
        // a list refresh (which gives no body) keeps the body the details gave
        await(messages.refreshMessages())
        assertEquals("<p>Collect double points at every station.</p>", await(messages.getMessage(501).firstOrError()).value?.messageBody)

        // After the delete only 502 and 503 remain, and asking the server for 501 again ends in an
        // error.
        await(messages.deleteMessage(board[0]))
        assertEquals(listOf(502L, 503L), await(messages.getMessages().firstOrError()).map { it.id })
        assertTrue(error(messages.refreshMessage(501)))
    }

    @Test
    fun theBoardShowsTheMessagesAndTheDetailsScreenReadsAndDeletesOne() {
        login()
        // show returns the fragment's root view, which is the screen itself, hence the cast.
        val board = show(R.layout.screen_message_board_eko) as EkoMessageBoardScreen
        val rows = board.findViewById<RecyclerView>(R.id.clmListRecyclerView)
        // Waits for both the adapter's count and the laid-out children, so getChildAt(0) below has
        // a row to read.
        awaitMain { rows.adapter?.itemCount == 3 && rows.childCount == 3 }
        val first = rows.getChildAt(0).findViewById<TextView>(R.id.messageSubject)
        // The first message is still unread, so its subject is drawn in bold.
        assertEquals("Double points this weekend" to Typeface.BOLD, first.text.toString() to first.typeface.style)

        // The message id is the fragment argument; opening the details marks it read, so the
        // unread count below is 1.
        val details = show(R.layout.screen_message_details_eko, 501L) as EkoMessageDetailsScreen
        awaitMain { details.findViewById<ProgressBar>(R.id.progressBar).visibility == View.GONE }
        assertEquals("Double points this weekend", details.findViewById<TextView>(R.id.messageSubject).text.toString())
        val messages = core.kodein.instance<MessageBoardContract.UseCase>()
        assertEquals(1, await(messages.getUnreadMessagesCount()))

        // Delete clears the presenter's message; the refreshed list then holds only 502 and 503.
        details.findViewById<View>(R.id.messageDeleteButton).performClick()
        awaitMain { details.presenter.viewModel.state.message == null }
        await(messages.refreshMessages())
        assertEquals(listOf(502L, 503L), await(messages.getMessages().firstOrError()).map { it.id })
    }

    @Test
    fun aDataPushIsPostedAsANotificationWhoseTapOpensThePayloadsAction() {
        val service = Robolectric.buildService(ClmFirebaseMessagingService::class.java).create().get()
        // A data payload with action, id and title gets posted as a notification.
        service.onMessageReceived(RemoteMessage.Builder("eko").setData(mapOf("action" to "REWARDS", "id" to "R1", "title" to "New reward")).build())
        // A message with no data gets no notification, so single() below finds exactly one.
        service.onMessageReceived(RemoteMessage.Builder("eko").build())

        val posted = notifications.single()
        // The tap's intent carries the payload as an ActionModel extra under ACTION_MODEL_KEY.
        val tap = shadowOf(posted.contentIntent).savedIntent.getParcelableExtra<ActionModel>(ActionModel.ACTION_MODEL_KEY)!!
        assertEquals("REWARDS" to "R1", tap.action to tap.id)
        assertEquals("New reward", shadowOf(posted).contentTitle)
    }

    @Test
    fun aNewPushTokenReachesTheServerForTheMember() {
        login()
        val service = Robolectric.buildService(ClmHuaweiMessageService::class.java).create().get()
        // The Huawei service sends the token with mobileSystem HUAWEI; the following await polls
        // the server until the token shows up there.
        service.onNewToken("h1", null)
        awaitMain { CommRoutes.pushToken(core.server, MEMBER)?.get("token")?.asString == "h1" }
        assertEquals("HUAWEI", CommRoutes.pushToken(core.server, MEMBER)!!.get("mobileSystem").asString)

        // the Firebase service's save (its token comes from the instance id, which no host gives here)
        await(core.kodein.instance<NotificationContract.NotificationRepository>().saveFirebaseToken("t1"))
        // The later Firebase save replaces what the server holds for the member: token t1, system
        // ANDROID.
        assertEquals("t1" to "ANDROID", CommRoutes.pushToken(core.server, MEMBER)!!.let { it.get("token").asString to it.get("mobileSystem").asString })
    }

    @Test
    @Config(application = com.talronor.clm.mobile.eko.srb.EkoSrbApplication::class)
    fun inTheForegroundSrbOpensTheSatisfactionSurveyAndPostsOtherPushes() {
        // Uses the SRB application set by @Config; the last argument of handleRemoteNotification
        // is true, marking the app as in the foreground.
        val handler = core.kodein.instance<NotificationContract.RemoteNotificationHandler>()
        val published = mutableListOf<String>()
        // Collects every action published on the push subject, so the test can tell published
        // pushes from posted ones.
        core.kodein.instance<PublishSubject<String>>(RootContract.PUSH_PUBLISHER).subscribe { published += it }

        handler.handleRemoteNotification(RemoteMessage.Builder("srb").setData(mapOf("action" to "SATISFACTION_SURVEYS")).build(), app, true)
        // In the foreground a satisfaction-survey push is only published, and no notification is
        // posted.
        assertEquals(listOf("SATISFACTION_SURVEYS"), published)
        assertTrue(notifications.isEmpty())

        // Any other action, such as REWARDS, is posted as a notification and not published, so the
        // published list stays at one item.
        handler.handleRemoteNotification(RemoteMessage.Builder("srb").setData(mapOf("action" to "REWARDS")).build(), app, true)
        assertEquals(1, notifications.size)
        assertEquals(1, published.size)
    }

    @Test
    fun theFaqComesInTheAppsLanguageAndTheSearchNarrowsIt() {
        // The FAQ is fetched in the app's language, so the language is set to English before the
        // screen opens.
        await(core.kodein.instance<Architecture.UpdateLanguageUseCase>().updateLanguage("en"))
        val screen = show(R.layout.screen_faq_eko) as EkoFaqScreen
        val rows = screen.binding.list.findViewById<RecyclerView>(R.id.clmListRecyclerView)
        awaitMain { screen.presenter.viewModel.state.faq.size == 3 && rows.adapter?.itemCount == 3 }
        assertEquals("How do I get a card?", screen.presenter.viewModel.state.faq[0].question)

        // Two of the three English questions contain "card"; "karta" matches none of them, so the
        // list becomes empty.
        screen.findViewById<EkoEditText>(R.id.searchInputText).editText.setText("card")
        awaitMain { rows.adapter?.itemCount == 2 }
        screen.findViewById<EkoEditText>(R.id.searchInputText).editText.setText("karta")
        awaitMain { rows.adapter?.itemCount == 0 }
    }

    @Test
    fun theContactPageShowsAndAFailedFetchStillEndsTheProgress() {
        val screen = show(R.layout.screen_contact_eko) as EkoContactScreen
        val progress = screen.findViewById<ProgressBar>(R.id.progressBar)
        awaitMain { progress.visibility == View.GONE }
        assertEquals("<p>Call 0800 100 100</p>", screen.presenter.viewModel.state.page?.content)

        // The about page now gets a 500 from the server; the test only needs the progress bar to
        // be hidden afterwards.
        core.server.fail("pages/about", 500)
        val about = show(R.layout.screen_about_eko)
        awaitMain { about.findViewById<ProgressBar>(R.id.progressBar).visibility == View.GONE }
    }

    @Test
    fun theConsentTextsComeFromThePagesEvenWhenOneIsMissing() {
        // The consent texts are fetched in Serbian; the update Completable must finish before the
        // texts are read.
        await(core.kodein.instance<Architecture.UpdateLanguageUseCase>().updateLanguage("sr"))
        await(core.kodein.instance<Completable>(CMSProfilingDialog.UPDATE_PROFILING_TAG))
        val texts = await(core.kodein.instance<Observable<List<Pair<String?, String?>>>>(CMSProfilingDialog.GET_PROFILING_TAG).firstOrError())
        // Each pair is title to content, in a fixed order; the fourth page has no content, so its
        // second value is null and the list still has four items.
        assertEquals(listOf("<p>Uslovi korišćenja</p>", "<p>Saglasnost za profilisanje</p>", "<p>Zaštita podataka o ličnosti</p>", null), texts.map { it.second })
        assertEquals("Profilisanje", texts[1].first)
    }

    private fun login() = await(core.userUseCase.login(MEMBER, "Secret123!", null))

    /**
     * Built on first use: the theme is set before create, and the mainRoot container is set before
     * the activity is resumed and made visible, so show() has somewhere to put its fragments.
     */
    private val activity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(R.style.CLMMobileTheme)
            it.create()
            it.get().setContentView(FrameLayout(it.get()).apply { id = R.id.mainRoot })
            it.start().resume().visible()
        }.get()
    }

    /**
     * commitNow attaches the fragment right away, so its view is the container's only child once
     * the call returns.
     */
    private fun show(layout: Int, argument: java.io.Serializable? = null): View {
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainRoot, BaseFragment.newInstanceForTab(layout, argument)).commitNow()
        return activity.findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0)
    }

    /**
     * Stores the success value and then runs awaitMain until it is set; an error is thrown as an
     * AssertionError inside the error callback.
     */
    private fun <T : Any> await(single: Single<T>): T {
        var value: T? = null
        single.subscribe({ value = it }, { throw AssertionError(it) })
        awaitMain { value != null }
        return value!!
    }

    /**
     * Turns the Completable into a Single of Unit, so the same await can wait for it to complete.
     */
    private fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

    /**
     * Subscribes and runs awaitMain until the error callback has set failed.
     */
    private fun error(completable: Completable): Boolean {
        var failed = false
        completable.subscribe({}, { failed = true })
        awaitMain { failed }
        return true
    }


    companion object {
        /**
         * The seeded member's email, used both to log in and to look up the push token on the stub
         * server.
         */
        const val MEMBER = "ana@example.com"
    }
}
