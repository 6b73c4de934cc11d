/*
 * A manual start-up check rather than an assertion test: each @Test is skipped unless clm.launch
 * names its program. It starts a StubServer, points RestConfiguration at it, optionally logs a
 * member in and shows the launcher activity. It then lets the main looper run, prints the shown
 * screen and its texts, and saves a PNG of the window.
 */
package com.talronor.clm.mobile.eko

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppActivity
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * Starts a program as a user would (README: tools/launch.sh eko|srb): the stand-in server, the
 * program's Application and launcher Activity; prints the screen shown and its texts and writes a PNG
 * of the window to target/<program>-start.png. -Dclm.login=<login>:<password> starts with a member
 * logged in. Only run when -Dclm.launch names the program.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {

    @Test
    @Config(application = EkoApplication::class)
    fun eko() = launch("eko", EkoActivity::class.java)

    @Test
    @Config(application = EkoSrbAppApplication::class)
    fun srb() = launch("srb", EkoSrbAppActivity::class.java)

    private fun launch(program: String, launcher: Class<out EkoActivity>) {
        // assumeTrue reports the test as skipped, not failed, when the property is missing or
        // names the other program.
        assumeTrue(System.getProperty("clm.launch") == program)
        // Port 0 lets the server take any free port; its URL is set before the activity is built.
        val server = StubServer.start(0)
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        // limit = 2 keeps colons inside the password; the value needs at least one colon, as the
        // destructuring reads a second element.
        System.getProperty("clm.login")?.split(":", limit = 2)?.let { (login, password) ->
            RuntimeEnvironment.getApplication().injector().instance<UserContract.UserUseCase>().login(login, password).blockingAwait()
        }
        val activity = Robolectric.buildActivity(launcher).setup().visible().get()
        // 300 rounds of idling the main looper with 10 ms sleeps, about three seconds, let
        // background requests post their results before the screen is read.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        val screen = activity.supportFragmentManager.findFragmentById(R.id.mainRoot)?.view
        println("$program shows ${screen?.javaClass?.simpleName}, bottom menu ${if (activity.menu.isShow()) "shown" else "hidden"}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target/$program-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window: ${png.absolutePath}")
        server.stop()
    }

    /**
     * Collects the non-blank texts of shown TextViews depth first; a view that is not shown drops
     * its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
