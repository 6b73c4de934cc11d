/*
 * Hands a push message to the Firebase messaging service before the program is launched, then
 * reads the one notification it posts from the shadow NotificationManager. The program is launched
 * with that notification's saved content intent, which replays a tap on it. The test then waits
 * for the message details screen and for the subject of the message that the push's id names.
 */
package com.talronor.clm.mobile.eko.srb.communication

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.MESSAGE_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobileapp.communication.fcm.ClmFirebaseMessagingService
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The srb notification handler's job (C4) from the srb program's start, as Ana (seed-comm.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbCommJobsTest {
    private val program = ProgramStart.srb()

    @After
    fun tearDown() = program.stop()

    @Test // C4: in the background srb posts the push; its tap opens the message it names
    fun c4AMessagePushTappedOpensTheMessage() {
        // Robolectric builds and creates the service, which receives a data-only message carrying
        // an action, an id and a title.
        Robolectric.buildService(ClmFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("srb").setData(mapOf("action" to "messageDetails", "id" to "501", "title" to "New message")).build())
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        program.launch(member = true, intent = shadowOf(posted.contentIntent).savedIntent)
        program.await(MESSAGE_DETAILS_SCREEN)
        // The expected subject differs from the push's title, so seeing it shows the message was
        // loaded by its id.
        awaitMain { program.view<TextView>(R.id.messageSubject).text.toString() == "Double points this weekend" }
    }
}
