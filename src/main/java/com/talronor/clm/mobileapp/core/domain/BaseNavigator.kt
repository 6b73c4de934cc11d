package com.talronor.clm.mobileapp.core.domain

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import java.io.Serializable

/**
 * Shows each screen as a BaseFragment of its layout in the current activity's mainRoot container.
 * WITH records the screen in the fragment backstack, WITHOUT shows it without recording it (but a
 * DIALOG one, which back closes onto the screen it covers), CLEAR empties the backstack before
 * recording it. The screen shown is read back from the fragment in the container, so it stays right
 * whatever pops the backstack.
 */
open class BaseNavigator<T : Architecture.Navigator.NavigationScreen>(
    private val initialScreen: T,
    private val activityWrapper: ActivityWrapper
) : Architecture.Navigator<T> {

    private val screens = HashMap<String, Pair<T, Serializable?>>()
    private var nextTag = 0

    private val fragmentManager: FragmentManager?
        get() = activityWrapper.activity?.supportFragmentManager

    override fun navigate(screen: T, data: Serializable?) {
        val manager = fragmentManager ?: return
        if (screen.backstackOption == BackstackOption.CLEAR && manager.backStackEntryCount > 0) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val layoutId = screen.navigationPoint.layoutId
        val fragment = if (data == null) BaseFragment.newInstance(layoutId) else BaseFragment.newInstanceForTab(layoutId, data)
        val tag = "screen-${nextTag++}"
        screens[tag] = Pair(screen, data)
        manager.beginTransaction().apply {
            setTransition(
                when (screen.transistionOption) {
                    TransistionOption.RIGHT_TO_LEFT -> FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                    TransistionOption.DIALOG -> FragmentTransaction.TRANSIT_FRAGMENT_FADE
                    TransistionOption.NONE -> FragmentTransaction.TRANSIT_NONE
                }
            )
            replace(R.id.mainRoot, fragment, tag)
            if (screen.backstackOption != BackstackOption.WITHOUT || screen.transistionOption == TransistionOption.DIALOG) addToBackStack(tag)
            commit()
        }
        manager.executePendingTransactions()
    }

    override fun navigateToCurrentScreen() {
        val (screen, data) = currentEntry() ?: Pair(initialScreen, null)
        navigate(screen, data)
    }

    override fun showCLMDialog(dialog: DialogFragment, tag: String, cancelable: Boolean) {
        val manager = fragmentManager ?: return
        dialog.isCancelable = cancelable
        dialog.show(manager, tag)
    }

    /** The screen shown; the initial screen while none is shown (at the start and after restart). */
    override fun currentScreen(): T? = currentEntry()?.first ?: initialScreen.takeIf { fragmentManager?.findFragmentById(R.id.mainRoot) == null }

    override fun popBackstack() {
        fragmentManager?.popBackStackImmediate()
    }

    override fun backstackEntries(): Int = fragmentManager?.backStackEntryCount ?: 0

    /**
     * Empties the backstack and the container, then creates the activity again: it starts over from
     * the initial screen (BaseActivity asks the router for the next screen).
     */
    override fun restart() {
        fragmentManager?.let {
            if (it.backStackEntryCount > 0) it.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            it.findFragmentById(R.id.mainRoot)?.let { shown -> it.beginTransaction().remove(shown).commitNow() }
        }
        screens.clear()
        activityWrapper.activity?.recreate()
    }

    override fun moveTaskToBack() {
        activityWrapper.activity?.moveTaskToBack(true)
    }

    private fun currentEntry(): Pair<T, Serializable?>? {
        val tag = fragmentManager?.findFragmentById(R.id.mainRoot)?.tag
        return tag?.let { screens[it] }
    }
}
