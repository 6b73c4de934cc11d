/*
 * Checks, per program, that starting with a logged-in member fills the root view model's tier,
 * identifiers and customer. It also checks that the card button opens the virtual card, whose QR
 * image is decoded and compared with the first identifier, a bar and the current TOTP code. A
 * guest gets the anonymous panel with its message instead. Before each test a fresh StubServer
 * starts and the Realm is emptied; @Config picks each test's Application.
 */
package com.talronor.clm.mobile.eko

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.talronor.clm.mobile.eko.card.EkoVirtualCardBottomPanel
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppActivity
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.data.model.RestConfiguration
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.util.injector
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
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.talronor.clm.mobile.eko.offer.awaitMain

/**
 * Each program starts from its own Application and launcher Activity against the stand-in server:
 * the root view model holds the logged-in member's tier and virtual cards, and the card button shows
 * the virtual card (QR = main identifier | current TOTP code), or, for a guest, the guest panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class StartTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // ViewModelProviders keeps the first Application's factory for the whole run; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // The server takes any free port; its URL goes into the system property before any
        // activity is built.
        server = StubServer.start(0)
        System.setProperty(RestConfiguration.SERVER_URL_PROPERTY, server.url())
        val kodein = RuntimeEnvironment.getApplication().injector()
        // Empties the Realm that the Application's configuration opens, so data an earlier test
        // stored in the same process cannot satisfy this test's waits.
        Realm.getInstance(kodein.instance<RealmConfiguration>()).executeTransaction { it.deleteAll() }
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so later tests do not inherit this server's URL.
        System.clearProperty(RestConfiguration.SERVER_URL_PROPERTY)
    }

    @Test
    fun ekoStartsAndTheCardButtonShowsTheMembersVirtualCard() = memberSeesTheVirtualCard(EkoActivity::class.java) { "Ana Petrović" }

    @Test
    @Config(application = EkoSrbApplication::class)
    // srb's card names no member: it shows the card's info text (EkoSrbRootPresenter)
    fun srbStartsAndTheCardButtonShowsTheMembersVirtualCard() =
        memberSeesTheVirtualCard(EkoSrbAppActivity::class.java) { it.getString(com.talronor.clm.mobile.eko.srb.R.string.labels_virtual_card_info) }

    @Test
    fun aGuestTappingTheCardButtonGetsTheGuestPanel() {
        // No login happens, so the program starts for a guest; the wait lasts until the view model
        // has no identifiers and no session.
        val activity = Robolectric.buildActivity(EkoActivity::class.java).setup().get()
        val viewModel = (activity.presenter as EkoRootPresenter).viewModel
        awaitMain { viewModel.state.identifiers.isEmpty() && !viewModel.state.isLogged }

        activity.menuImage.performClick()
        val panel = awaitDialog<EkoAnonymousBottomPanel>(activity)
        assertEquals(
            activity.getString(R.string.labels_virtual_card_dialog_guest_message),
            panel.requireView().findViewById<TextView>(R.id.anonymousDescription).text.toString()
        )
    }

    private fun memberSeesTheVirtualCard(launcher: Class<out EkoActivity>, cardName: (EkoActivity) -> String) {
        val kodein = RuntimeEnvironment.getApplication().injector()
        // Logs in and blocks before the activity exists, so the root view model starts with a
        // session.
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()

        val controller = Robolectric.buildActivity(launcher).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val viewModel = (activity.presenter as com.talronor.clm.mobileapp.core.presentation.BasePresenter<*, *>).viewModel
            as EkoArchitecture.EkoRootViewModel
        // All four fields arrive asynchronously, so the test waits for every one before reading
        // tier and identifiers.
        awaitMain { viewModel.state.tier != null && viewModel.state.identifiers.isNotEmpty() && viewModel.state.customer != null && viewModel.state.isLogged }
        assertEquals("PREMIUM", viewModel.state.tier?.code)
        assertEquals(listOf("7001000012345678", "0641234567"), viewModel.state.identifiers.map { it.identifierNo })

        activity.menuImage.performClick()
        val panel = awaitDialog<EkoVirtualCardBottomPanel>(activity)
        val qr = panel.requireView().findViewById<ImageView>(R.id.virtualCardImgCode)
        // The QR drawable may be set after the panel's view exists.
        awaitMain { qr.drawable != null }
        var code: String? = null
        // The current TOTP code is read once through the use case. The wait below decodes the
        // image again on each pass until it equals the first identifier, a bar and this code.
        kodein.instance<TotpContract.TotpUseCase>().getTotpCode().subscribe { code = it.code }
        awaitMain { code != null && decode(qr) == "7001000012345678|$code" }
        assertTrue(server.calls("me/totp") > 0) // the programs' own seed path (EkoTotpRestRepository)
        assertEquals(cardName(activity), panel.requireView().findViewById<TextView>(R.id.virtualCardName).text.toString().trim())
    }

    /**
     * Copies the bitmap of the ImageView's BitmapDrawable into ARGB pixels and decodes them with
     * ZXing's QRCodeReader, which throws when it finds no QR code.
     */
    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * Polls the activity's fragments until one of type T has a view, and returns it; reified T
     * lets filterIsInstance match the runtime class.
     */
    private inline fun <reified T : DialogFragment> awaitDialog(activity: EkoActivity): T {
        var dialog: T? = null
        awaitMain {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }
            dialog != null
        }
        return dialog!!
    }
}
