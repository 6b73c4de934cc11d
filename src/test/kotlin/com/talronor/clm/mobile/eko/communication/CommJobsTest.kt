package com.talronor.clm.mobile.eko.communication

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.talronor.clm.mobile.eko.ABOUT_SCREEN
import com.talronor.clm.mobile.eko.CONTACT_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.FAQ_SCREEN
import com.talronor.clm.mobile.eko.LOCATION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.MESSAGE_BOARD_SCREEN
import com.talronor.clm.mobile.eko.MESSAGE_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobileapp.communication.fcm.ClmFirebaseMessagingService
import com.talronor.clm.mobileapp.communication.fcm.ClmHuaweiMessageService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.CommRoutes

/** The communication jobs (C1–C3, C5–C7) from the eko program's start, as Ana (seed-comm.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class CommJobsTest {
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    /** The stand-in server the program was started against. */
    private val server get() = program.server

    private fun rows() = program.view<RecyclerView>(R.id.clmListRecyclerView)

    /** A data push received while the app is in the background, posted by the program's service. */
    private fun receivePush(action: String, id: String) =
        Robolectric.buildService(ClmFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("eko").setData(mapOf("action" to action, "id" to id, "title" to "News")).build())

    private fun posted() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** A push received in the background; the program started by its tap. */
    private fun tapPush(action: String, id: String) {
        receivePush(action, id)
        program.launch(member = true, intent = shadowOf(posted().single().contentIntent).savedIntent)
    }

    @Test // C1: the message a push names opens with what the server gives
    fun c1TheMessageAPushNamesOpens() {
        tapPush("messageDetails", "501")
        program.await(MESSAGE_DETAILS_SCREEN)
        awaitMain { program.view<TextView>(R.id.messageSubject).text.toString() == "Double points this weekend" }
    }

    @Test // C1: an earlier push still opens what it names after a later one is posted
    fun c1TheEarlierOfTwoPushesOpensItsOwnMessage() {
        receivePush("messageDetails", "501")
        SystemClock.sleep(1000)
        receivePush("LOCATIONS", "602")
        program.launch(member = true, intent = shadowOf(posted().minBy { it.`when` }.contentIntent).savedIntent)
        program.await(MESSAGE_DETAILS_SCREEN)
        awaitMain { program.view<TextView>(R.id.messageSubject).text.toString() == "Double points this weekend" }
    }

    @Test // C1: the dashboard header's envelope opens the member's message board
    fun c1TheHeadersEnvelopeOpensTheMessageBoard() {
        program.launch(member = true)
        program.tap(R.id.headerDashboardNotificationRoot)
        program.await(MESSAGE_BOARD_SCREEN)
        awaitMain { rows().childCount > 0 }
    }

    @Test // C2
    fun c2APushTappedOpensTheStationItNames() {
        tapPush("LOCATIONS", "602")
        program.await(LOCATION_DETAILS_SCREEN)
        assertEquals(602L, program.shownArgument())
    }

    @Test // C3
    fun c3ANewHuaweiTokenReachesTheServer() {
        program.launch(member = true)
        Robolectric.buildService(ClmHuaweiMessageService::class.java).create().get().onNewToken("h1", null)
        awaitMain { CommRoutes.pushToken(server, "ana@example.com")?.let { it["token"].asString to it["mobileSystem"].asString } == ("h1" to "HUAWEI") }
    }

    /** Ana opens the More menu's row. */
    private fun more(row: Int, screen: Any) {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(row)
        program.await(screen)
    }

    @Test // C5
    fun c5TheFaqListsTheQuestions() {
        more(9, FAQ_SCREEN)
        awaitMain { rows().adapter?.itemCount == 3 }
    }

    @Test // C6
    fun c6TheContactPageShowsTheCmsText() {
        more(10, CONTACT_SCREEN)
        awaitMain { shadowOf(program.view<WebView>(R.id.description)).lastLoadDataWithBaseURL?.data?.contains("0800 100 100") == true }
    }

    @Test // C7
    fun c7TheAboutPageShowsTheCmsText() {
        more(8, ABOUT_SCREEN)
        awaitMain { shadowOf(program.view<WebView>(R.id.description)).lastLoadDataWithBaseURL?.data?.contains("Eko") == true }
    }
}
