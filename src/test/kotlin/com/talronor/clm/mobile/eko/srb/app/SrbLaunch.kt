package com.talronor.clm.mobile.eko.srb.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.EMPTY_SCREEN
import com.talronor.clm.mobile.eko.srb.EkoSrbScreen
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The srb program's start command (README), not a test (surefire's default class names leave it out
 * of the test run): `mvn -B -o test -Dtest=SrbLaunch` starts the stand-in server, launches
 * EkoSrbAppActivity under EkoSrbAppApplication, prints the screen shown and its texts and writes the
 * window to target/srb-start.png. With -Dclm.launch.member=true the seeded member is logged in first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SrbLaunch {

    @Test
    fun start() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val kodein = RuntimeEnvironment.getApplication().injector()
        val server = startStandIn(kodein)
        try {
            if (System.getProperty("clm.launch.member") == "true") {
                kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
            }
            val activity = Robolectric.buildActivity(EkoSrbAppActivity::class.java).setup().get()
            val navigator = kodein.instance<Architecture.Navigator<EkoSrbScreen>>()
            awaitMain { navigator.currentScreen() != EMPTY_SCREEN }
            val settle = System.currentTimeMillis() + 3_000 // the screen's data arrives from the server
            awaitMain { System.currentTimeMillis() > settle }

            val shown = activity.supportFragmentManager.findFragmentById(R.id.mainRoot)?.view
            println("srb shows ${navigator.currentScreen()!!::class.simpleName} (${shown?.javaClass?.simpleName}), bottom menu " +
                if (activity.menu.visibility == View.VISIBLE) "shown" else "hidden")
            texts(activity.window.decorView).forEach { println("  $it") }

            val window = activity.window.decorView
            val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            val png = File("target/srb-start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("window written to ${png.absolutePath}")
        } finally {
            stopStandIn(server)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
