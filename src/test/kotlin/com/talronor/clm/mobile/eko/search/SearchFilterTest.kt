/*
 * Tests reward and station search and the reward category filter inside the application's Kodein
 * container, against a server that startStandIn starts for each test and tearDown stops. Each test
 * first calls load so that the reward catalogue and its categories are present. It then either
 * mounts a screen fragment into the activity given by screenActivity or calls the search use case
 * directly. Suggestions, counts and updates arrive through Rx streams, so every check polls the
 * main looper with awaitMain instead of reading the result at once.
 */
package com.talronor.clm.mobile.eko.search

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.filter.EkoFilterScreen
import com.talronor.clm.mobile.eko.location.EkoLocationSearchComponentModel
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.SearchContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.domain.RewardSearchComponentModel
import com.talronor.clm.mobileapp.redemption.reward.presentation.RewardListViewModel
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Search and filter inside EkoApplication's container against the stand-in server: the rewards
 * Coffee mug, Sandwich (Food and drinks) and Car wash (Car care), and the seeded stations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class SearchFilterTest {

    /**
     * Resolved once per test instance from the Robolectric application. The server, the reward use
     * case and every instance the tests fetch later come from this same container, so they all
     * share its state.
     */
    private val kodein = RuntimeEnvironment.getApplication().injector()
    /**
     * Started in a field initialiser, so it runs before any test body; tearDown passes this same
     * handle to stopStandIn.
     */
    private val server = startStandIn(kodein)
    private val rewards = kodein.instance<RewardContract.RewardUseCase>()

    @After
    fun tearDown() = stopStandIn(server)

    @Test
    fun theSearchScreenSuggestsWhatMatchesAndABlankQueryNothing() {
        load()
        // The search screen is built for the reward source by its component tag, and its root view
        // is cast to EkoSearchScreen to reach the binding.
        val view = show(R.layout.screen_search_eko, SearchContract.SearchArgs(RewardSearchComponentModel.COMPONENT_TAG)).requireView() as EkoSearchScreen
        val list = view.binding.searchItemsList.recyclerView
        view.binding.searchInputText.editText.setText("Car")
        // Typing feeds the suggestion stream asynchronously, so the row count is polled; of the
        // three rewards only Car wash contains "Car".
        awaitMain { list.childCount == 1 }
        assertEquals("Car wash", list.getChildAt(0).findViewById<TextView>(R.id.searchSuggestionText).text.toString())
        // A query of one space is treated as blank. Coffee mug and Car wash both contain a space,
        // so a literal match would give two rows, but the list must empty to zero.
        view.binding.searchInputText.editText.setText(" ")
        awaitMain { list.childCount == 0 }
    }

    @Test
    fun aQueryFindsOnlyTheMatchesOfTheSourceItNames() {
        load()
        val search = kodein.instance<SearchContract.SearchUseCase>()
        // Subscribes to the suggestions of one source tag and waits for the first emission, then
        // returns its item texts; the wait ends only once texts has been set.
        fun found(tag: String, query: String): List<String> {
            var texts: List<String>? = null
            search.observeSuggestions(SearchContract.SearchArgs(tag), query).subscribe { texts = it.map { item -> item.text } }
            awaitMain { texts != null }
            return texts!!
        }
        // Coffee mug is the only reward whose text contains "Coffee".
        assertEquals(listOf("Coffee mug"), found(RewardSearchComponentModel.COMPONENT_TAG, "Coffee"))
        // The stations are loaded before their source is searched. An empty result then shows that
        // the query does not reach that source, not merely that no stations were present yet.
        val stations = kodein.instance<LocationContract.LocationUseCase>().updateLocations()
        var done = false
        stations.subscribe { done = true }
        awaitMain { done }
        assertEquals(emptyList<String>(), found(EkoLocationSearchComponentModel.COMPONENT_TAG, "Coffee"))
    }

    @Test
    fun aCategoryChoiceNarrowsTheRewardsAndClearingRestoresThem() {
        load()
        // The reward source's filter options live in the BehaviorSubject bound under its component
        // tag. The wait for a multi-choice view ensures the filter screen opens on a list that
        // already holds the categories.
        val subject = kodein.instance<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(RewardSearchComponentModel.COMPONENT_TAG)
        awaitMain { subject.value.orEmpty().any { it is CLMFilterPredicate.MultiChoiceExpandFilterDataView<*> } }
        val view = show(R.layout.screen_filter_eko, FilterContract.FilterOptions(RewardListViewModel::class.java.canonicalName!!,
            RewardSearchComponentModel.COMPONENT_TAG, Reward::class.java)).requireView() as EkoFilterScreen
        // Show (3) counts all three rewards while no category is chosen.
        awaitMain { view.binding.show.text.toString() == "Show (3)" }

        // single() requires exactly one multi-choice filter view in the emitted list.
        val category = subject.value!!.filterIsInstance<CLMFilterPredicate.MultiChoiceExpandFilterDataView<*>>().single()
        // Checking the item changes the shared filter data in place but does not update the button
        // by itself.
        category.itemList.first { it.labelText == "Car care" }.isChecked = true
        // refreshAmountButton recounts the rewards; only Car wash is in Car care, which gives Show
        // (1).
        view.presenter.refreshAmountButton()
        awaitMain { view.binding.show.text.toString() == "Show (1)" }
        // The right toolbar button clears the choices, and the label drops its count until the
        // next refresh.
        view.binding.toolbar.getCustomButtonRight().performClick()
        awaitMain { view.binding.show.text.toString() == "Show" }
        // After clearing, the refresh counts all three rewards again.
        view.presenter.refreshAmountButton()
        awaitMain { view.binding.show.text.toString() == "Show (3)" }
    }

    /** The rewards and their categories, as the catalogue loads them. */
    private fun load() {
        var done = false
        // andThen starts the reward update only after the category update completes, and done
        // flips only when both have completed.
        rewards.updateRewardsCategory().andThen(rewards.updateRewards()).subscribe { done = true }
        awaitMain { done }
    }

    /**
     * commitNow attaches the fragment synchronously, so the caller can use requireView at once;
     * replace drops any fragment already in mainRoot.
     */
    private fun show(layout: Int, argument: java.io.Serializable): Fragment = BaseFragment.newInstanceForTab(layout, argument).also {
        screenActivity().supportFragmentManager.beginTransaction().replace(R.id.mainRoot, it).commitNow()
    }
}
