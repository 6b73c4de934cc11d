package com.talronor.clm.mobile.eko.member

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails

// Taps by what a user sees, for the MEMBER, HOUSE and LOC job tests: the open dialogs and panels first, then the window.

internal fun ProgramStart.fragments(manager: FragmentManager = activity.supportFragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

private fun ProgramStart.roots(): List<View> =
    fragments().mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView } + activity.window.decorView

private fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** The texts shown now (open dialogs and the window). */
internal fun ProgramStart.texts(): List<String> = roots().flatMap(::all).filterIsInstance<TextView>().map { it.text.toString() }

/** The view with this id in an open dialog, else in the window, once it exists. */
internal fun <T : View> ProgramStart.find(id: Int): T {
    var view: View? = null
    awaitMain { view = roots().firstNotNullOfOrNull { it.findViewById<View>(id) }; view != null }
    @Suppress("UNCHECKED_CAST") return view as T
}

/** Taps what shows this text: the nearest view around it that answers a tap (a list row, a button). */
internal fun ProgramStart.tapText(text: String) {
    var target: View? = null
    awaitMain {
        target = roots().flatMap(::all).filter { it is TextView && it.text.toString() == text }.firstNotNullOfOrNull { label ->
            generateSequence(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        }
        target != null
    }
    target!!.performClick()
    awaitMain { true }
}

/** The row of a list that shows this text. */
internal fun ProgramStart.row(text: String): View {
    var row: View? = null
    awaitMain {
        row = roots().flatMap(::all).firstOrNull { it is TextView && it.text.toString() == text }
            ?.let { label -> generateSequence(label) { it.parent as? View }.firstOrNull { it.parent is androidx.recyclerview.widget.RecyclerView } }
        row != null
    }
    return row!!
}

internal inline fun <reified T : Fragment> ProgramStart.awaitPanel(): T {
    var panel: T? = null
    awaitMain { panel = fragments().filterIsInstance<T>().firstOrNull(); panel?.view != null }
    return panel!!
}

/** The member's customer record as the server has it now. */
internal fun ProgramStart.customer(): CustomerDetails {
    val useCase = kodein.instance<MemberContract.MemberUseCase>()
    var customer: CustomerDetails? = null
    useCase.updateCustomer(true).andThen(useCase.getCustomerSingle()).subscribe({ customer = it }, { throw it })
    awaitMain { customer != null }
    return customer!!
}
