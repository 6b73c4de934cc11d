package com.talronor.clm.mobile.eko

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.EkoSrbScreen
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppActivity
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.injector
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * A program from its start for the job tests: its launcher Activity under its Application against the
 * stand-in server, and the taps a user makes. Made in a test's field initialiser; stop() after each test.
 */
internal class ProgramStart private constructor(
    private val activityClass: Class<out EkoActivity>,
    private val screen: (com.github.salomonbrys.kodein.Kodein) -> Any?,
    private val empty: Any
) {
    companion object {
        /** The eko program: EkoActivity under EkoApplication. */
        fun eko() = ProgramStart(EkoActivity::class.java, { it.instance<Architecture.Navigator<EkoScreen>>().currentScreen() }, EMPTY_SCREEN)

        /** The srb program: EkoSrbAppActivity under EkoSrbAppApplication. */
        fun srb() = ProgramStart(EkoSrbAppActivity::class.java,
            { it.instance<Architecture.Navigator<EkoSrbScreen>>().currentScreen() }, com.talronor.clm.mobile.eko.srb.EMPTY_SCREEN)
    }

    init {
        // ViewModelProviders keeps the first Application's factory for the whole run; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    val kodein = RuntimeEnvironment.getApplication().injector()
    /** The stand-in server the program talks to. */
    val server = startStandIn(kodein)

    /** The screen object the navigator shows now. */
    val current: Any? get() = screen(kodein)

    val activity: EkoActivity get() = kodein.instance<ActivityWrapper>().activity as EkoActivity

    /** The activity's controller, for the intents and life-cycle steps a test gives it. */
    lateinit var controller: ActivityController<out EkoActivity>

    /** Ends the activity, so that none of its screens works on in a later test (the local store is the process's), and the stand-in. */
    fun stop() {
        if (::controller.isInitialized) controller.close()
        stopStandIn(server)
    }

    /** Starts the program, as the seeded member (Ana) when member, and waits for its first screen. */
    fun launch(member: Boolean = false, intent: Intent? = null): ProgramStart {
        if (member) login()
        val launch = Intent(RuntimeEnvironment.getApplication(), activityClass)
        intent?.let { launch.action = it.action; launch.data = it.data; it.extras?.let { extras -> launch.putExtras(extras) } }
        controller = Robolectric.buildActivity(activityClass, launch).setup()
        awaitMain { current != empty }
        return this
    }

    fun login(login: String = "ana@example.com", password: String = "Secret123!") =
        kodein.instance<UserContract.UserUseCase>().login(login, password).blockingAwait()

    fun await(screen: Any) = awaitMain { current == screen }

    /** The view of the screen shown now. */
    fun shown(): View? = activity.supportFragmentManager.findFragmentById(R.id.mainRoot)?.view

    /** The object id the screen shown now was opened with. */
    fun shownArgument() = activity.supportFragmentManager.findFragmentById(R.id.mainRoot)!!
        .requireArguments().getSerializable(BaseFragment.OBJECT_ID)

    /** The view with this id once it is shown. */
    fun <T : View> view(id: Int): T {
        awaitMain { activity.findViewById<View>(id) != null }
        return activity.findViewById(id)
    }

    fun tap(id: Int) {
        view<View>(id).performClick()
        awaitMain { true }
    }

    /** Types the text into the input field with this id. */
    fun type(id: Int, text: String) {
        view<com.talronor.clm.mobile.eko.util.component.EkoEditText>(id).editText.setText(text)
        awaitMain { true }
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { true }
    }

    /** Taps the bottom menu's slot (0 home, 1 rewards, 2 the card button, 3 stations, 4 More). */
    fun tapSlot(index: Int) {
        activity.menu.getChildAt(index).performClick()
        awaitMain { true }
    }

    /** Taps the row at position of the list with this id (the More menu's by default). */
    fun tapRow(position: Int, listId: Int = R.id.list) {
        var list: EkoListView? = null
        awaitMain { list = activity.findViewById(listId); (list?.recyclerView?.adapter?.itemCount ?: 0) > position }
        list!!.recyclerView.scrollToPosition(position)
        awaitMain { list!!.recyclerView.findViewHolderForAdapterPosition(position) != null }
        list!!.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        awaitMain { true }
    }

    /** The fragments shown now, those inside them too. */
    fun fragments(manager: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /** The view of the dialog or bottom panel shown under this tag, once made. */
    fun dialog(tag: String): View {
        var view: View? = null
        awaitMain { view = activity.supportFragmentManager.findFragmentByTag(tag)?.view; view != null }
        return view!!
    }

    /** The view of the panel (dialog fragment) of this class, once shown. */
    inline fun <reified T : Fragment> panel(): View {
        var panel: Fragment? = null
        awaitMain { panel = fragments().firstOrNull { it is T && it.view != null }; panel != null }
        return panel!!.requireView()
    }

    private fun roots(): List<View> =
        fragments().mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView } + activity.window.decorView

    /** The texts shown now (open dialogs and the window). */
    fun texts(): List<String> = roots().flatMap(::all).filterIsInstance<TextView>().map { it.text.toString() }

    /** The text views showing exactly this text (open dialogs and the window). */
    private fun labels(text: String): List<View> = roots().flatMap(::all).filter { it is TextView && it.text.toString() == text }

    /** The view with this id in an open dialog, else in the window, once it exists. */
    fun <T : View> find(id: Int): T {
        var view: View? = null
        awaitMain { view = roots().firstNotNullOfOrNull { it.findViewById<View>(id) }; view != null }
        @Suppress("UNCHECKED_CAST") return view as T
    }

    /** Taps what shows this text: the nearest view around it that answers a tap (a list row, a button). */
    fun tapText(text: String) {
        var target: View? = null
        awaitMain {
            target = labels(text).firstNotNullOfOrNull { label ->
                generateSequence(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            }
            target != null
        }
        target!!.performClick()
        awaitMain { true }
    }

    /** More → My account → Logout, as the member taps it (the list scrolled down to the logout row). */
    fun tapLogout() {
        tapSlot(4)
        tapRow(0)
        view<EkoListView>(R.id.myAccountList).recyclerView.scrollToPosition(4)
        tapText(activity.getString(R.string.labels_my_account_logout))
    }

    /** Answers the fingerprint prompt once it shows: a fingerprint recognised, or the error given. */
    fun fingerprint(error: Int? = null) {
        awaitMain { ShadowBiometricPrompt.getCurrentPrompt() != null }
        if (error == null) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        else ShadowBiometricPrompt.authenticateCurrentSessionWithError(error, "")
        awaitMain { true }
    }

    /** The row of a list that shows this text. */
    fun row(text: String): View {
        var row: View? = null
        awaitMain {
            row = labels(text).firstOrNull()
                ?.let { label -> generateSequence(label) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }
            row != null
        }
        return row!!
    }
}

private fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
