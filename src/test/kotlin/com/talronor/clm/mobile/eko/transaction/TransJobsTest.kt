/*
 * Runs the transaction journeys from the eko program's start: listing the member's transactions,
 * opening a row's details and finding a transaction through search. Every test reaches the list
 * through openTransactions, then reads rows with types or taps a row and waits for the next screen
 * constant. The program is stopped after each test.
 */
package com.talronor.clm.mobile.eko.transaction

import android.widget.TextView
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.SEARCH_SCREEN
import com.talronor.clm.mobile.eko.TRANSACTION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.TRANSACTION_SCREEN
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.eko.util.component.EkoToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The transaction jobs from the eko program's start: Ana's three transactions (seed-trans.json) from More. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class TransJobsTest {
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    @Test // T1
    fun moreTransactionsListsTheMembersTransactionsNewestFirst() {
        openTransactions()
        // The three seeded types must appear in exactly this order; another count or order keeps
        // the wait from ending.
        awaitMain { types() == listOf("Redemption", "Fuel purchase", "Points transfer") }
    }

    @Test // T2
    fun aTransactionRowOpensItsDetailsWithTheStation() {
        openTransactions()
        // Row 1 is the second row, the fuel purchase in the order T1 checks, whose station address
        // the details screen shows.
        program.tapRow(1, R.id.transactionList)
        program.await(TRANSACTION_DETAILS_SCREEN)
        awaitMain { program.view<TextView>(R.id.transactionLocationAddress).text.toString() == "Kragujevac, Kralja Petra I 12 34000" }
    }

    @Test // T3
    fun searchingAPlaceFindsItsTransactionWhoseTapOpensIt() {
        openTransactions()
        // The search screen opens from the toolbar's right custom icon on the screen now shown;
        // shown() must not be null here.
        program.shown()!!.findViewById<EkoToolbar>(R.id.toolbar).getCustomIconRightRoot().performClick()
        program.await(SEARCH_SCREEN)
        // Text is set on the EditText inside EkoEditText to drive the search; row 0 is the first
        // suggestion.
        program.view<EkoEditText>(R.id.searchInputText).editText.setText("Kragujevac")
        program.tapRow(0, R.id.searchItemsList)
        program.await(TRANSACTION_DETAILS_SCREEN)
        // The details screen receives the transaction id as its argument; 9001 is the fuel
        // purchase this query matches.
        assertEquals(9001L, program.shownArgument())
    }

    /**
     * Shared path: launch as a member, then slot 4 and row 2, returning only once
     * TRANSACTION_SCREEN is shown.
     */
    private fun openTransactions() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(2)
        program.await(TRANSACTION_SCREEN)
    }

    /**
     * Reads only the rows the RecyclerView has attached, so it sees what is laid out, not the
     * whole data set.
     */
    private fun types(): List<String> {
        val list = program.view<EkoListView>(R.id.transactionList).recyclerView
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.transactionItemType).text.toString() }
    }
}
