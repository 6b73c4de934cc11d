/*
 * Runs the search and filter jobs through the whole eko program from ProgramStart.eko, reaching
 * each screen as a member by tapping menu slots and buttons rather than mounting it directly.
 * searchRewards is the shared opening of the reward search jobs: it launches, opens the reward
 * screen, then the search screen, and types the query. Each tap is followed by a wait for the
 * expected screen, and the program is stopped after every test.
 */
package com.talronor.clm.mobile.eko.search

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.FILTER_SCREEN
import com.talronor.clm.mobile.eko.LOCATION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.LOCATION_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.REWARD_SCREEN
import com.talronor.clm.mobile.eko.SEARCH_RESULT_SCREEN
import com.talronor.clm.mobile.eko.SEARCH_SCREEN
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The search and filter jobs (X1–X4) from the eko program's start: the rewards Coffee mug, Sandwich and
 * Car wash (seed-reward.json), the stations (seed-loc.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class SearchJobsTest {
    /**
     * One program per test instance; tearDown stops it.
     */
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    /** Ana opens the search of the rewards and types the query. */
    private fun searchRewards(query: String) {
        // member = true starts the program logged in, and slot 1 of the bottom menu leads to the
        // reward screen.
        program.launch(member = true)
        program.tapSlot(1)
        program.await(REWARD_SCREEN)
        program.tap(R.id.rewardMainScreenSearch)
        program.await(SEARCH_SCREEN)
        program.view<EkoEditText>(R.id.searchInputText).editText.setText(query)
    }

    @Test // X1
    fun x1TheRewardsSearchSuggestsTheMatchingReward() {
        searchRewards("Car")
        val rows = program.view<EkoListView>(R.id.searchItemsList).recyclerView
        // The wait compares the full list of suggestion texts, so an extra row fails just as a
        // wrong one would.
        awaitMain { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.searchSuggestionText).text.toString() } == listOf("Car wash") }
    }

    @Test // X2
    fun x2TheSearchActionListsTheMatchingRewards() {
        // Car wash and Sandwich contain "a" but Coffee mug does not, so the results hold exactly
        // those two.
        searchRewards("a")
        // The keyboard's search action leaves the suggestions for the result screen.
        program.view<EkoEditText>(R.id.searchInputText).editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        program.await(SEARCH_RESULT_SCREEN)
        val rows = program.view<EkoListView>(R.id.searchResultList).recyclerView
        awaitMain { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.itemTitle).text.toString() } == listOf("Car wash", "Sandwich") }
    }

    @Test // X3: the filter of the rewards counts what it would show
    fun x3TheRewardsFilterCountsTheRewards() {
        program.launch(member = true)
        program.tapSlot(1)
        program.await(REWARD_SCREEN)
        program.tap(R.id.rewardMainScreenFilterRoot)
        program.await(FILTER_SCREEN)
        // With no filter chosen, the count covers all three rewards.
        awaitMain { program.view<TextView>(R.id.show).text.toString() == "Show (3)" }
    }

    @Test // X4: the stations' search suggests stations only
    fun x4TheStationsSearchSuggestsTheStationAndOpensIt() {
        program.launch(member = true)
        // Slot 3 of the bottom menu opens the station screen.
        program.tapSlot(3)
        program.await(LOCATION_SCREEN)
        program.tap(R.id.location_search)
        program.await(SEARCH_SCREEN)
        program.view<EkoEditText>(R.id.searchInputText).editText.setText("Zemun")
        // Taps the first suggestion row; the detail screen then receives the chosen station's id
        // as its argument, which is compared as a Long.
        program.tapRow(0, R.id.searchItemsList)
        program.await(LOCATION_DETAILS_SCREEN)
        assertEquals(602L, program.shownArgument())
    }
}
