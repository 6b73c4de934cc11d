package com.talronor.clm.mobile.eko.lottery

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The stand-in server, the app pointed at it, its storage emptied. */
internal fun startStandIn(kodein: Kodein): StubServer = StubServer.start(0).also {
    System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, it.url())
    Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { realm -> realm.deleteAll() }
}

internal fun stopStandIn(server: StubServer) {
    server.stop()
    System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
}

/** A resumed activity with the screens' container, as the program's activity has. */
internal fun screenActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
    it.get().setTheme(R.style.CLMMobileTheme)
    it.create()
    it.get().setContentView(FrameLayout(it.get()).apply { id = R.id.mainRoot })
    it.start().resume().visible()
}.get()

/** Runs the main looper's posted work until the condition holds (the server answers on other threads). */
internal fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}
