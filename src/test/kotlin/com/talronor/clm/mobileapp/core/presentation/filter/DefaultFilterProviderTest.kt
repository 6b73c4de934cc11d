/*
 * Seeds Realm through RealmLocalRepository with four surveys and asks
 * DefaultFilterProvider.getAmount how many of them the given filter views keep. Each view carries
 * predicates made by the same RealmPredicateFactory that CLMMapperPredicateViewToDataBase uses to
 * turn the views into a query. The seeded statuses are A, C, A, A with questionnaire ids 10, 50,
 * 30, 20, and every count below is traced against these rows.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.content.Context
import android.os.Looper
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobile.eko.RealmConfigurationFactory
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.data.repository.RealmLocalRepository
import com.talronor.clm.mobileapp.core.data.repository.filter.realm.RealmPredicateFactory
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The count on the filter's "Show (n)" button: what the chosen filters keep of the stored list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.enterprise.EnterpriseApplication::class)
class DefaultFilterProviderTest {

    /**
     * The predicates built in statuses() and the mapper share this one factory instance.
     */
    private val factory = RealmPredicateFactory()
    private lateinit var repository: RealmLocalRepository
    private lateinit var provider: DefaultFilterProvider
    private val options = FilterContract.FilterOptions("surveys", "SURVEY_FILTERS", SurveySatisfaction::class.java)

    @Before
    fun setUp() {
        // The container holds only the application Context and a singleton RealmConfiguration from
        // RealmConfigurationFactory.
        val kodein = Kodein {
            bind<Context>() with instance(RuntimeEnvironment.getApplication())
            bind<RealmConfiguration>() with singleton(RealmConfigurationFactory)
        }
        repository = RealmLocalRepository(kodein.instance())
        repository.init()
        // deleteAll runs first, so rows left from an earlier test cannot change the counts. A
        // failure in the transaction is rethrown to fail the test.
        repository.executeTransactionAsync({ realm ->
            realm.deleteAll()
            repository.saveInExecute(realm, listOf(survey(1, "A", 10), survey(2, "C", 50), survey(3, "A", 30), survey(4, "A", 20)))
        }, {}, { throw it })
        // Runs what is queued on the main looper, so the async transaction's callbacks are
        // delivered before any count is taken.
        shadowOf(Looper.getMainLooper()).idle()
        provider = DefaultFilterProvider(repository, CLMMapperPredicateViewToDataBase(factory))
    }

    @After
    fun tearDown() {
        // Pairs with init() in setUp, once per test.
        repository.deInit()
    }

    @Test
    fun checkedChoicesKeepWhatAnyOfThemKeepsOrWhatAllKeepForAnAndFilter() {
        // With no filter, all 4 surveys count.
        assertEquals(4, count())
        // Checking A keeps ids 1, 3 and 4. Checking A and C in the OR view keeps all 4. The AND
        // view keeps 0, because no survey has both statuses.
        assertEquals(3, count(statuses(CLMFilterPredicate::MultiChoiceFilterDataView, "A")))
        assertEquals(4, count(statuses(CLMFilterPredicate::MultiChoiceFilterDataView, "A", "C")))
        assertEquals(0, count(statuses(CLMFilterPredicate::MultiChoiceFilterAndDataView, "A", "C")))
    }

    @Test
    fun anActiveRangeKeepsItsSpanAndAnInactiveOneKeepsAll() {
        // The active counts below match a span of 15 to 35, which keeps questionnaire ids 20 and
        // 30.
        val range = CLMFilterPredicate.RangeFilterDataView(
            "Questionnaire", "questionnaireId", 1, false, null, 15L, 35L, 50L, 0L, null, null
        )
        assertEquals(4, count(range))
        // isActive can be changed after construction; while it is false the range is ignored and
        // all 4 count.
        range.isActive = true
        assertEquals(2, count(range))
        // Both surveys in the span have status A, so adding the A filter still gives 2: separate
        // views narrow each other.
        assertEquals(2, count(range, statuses(CLMFilterPredicate::MultiChoiceFilterDataView, "A")))
    }

    /**
     * blockingGet waits for the provider's answer, so each assertion sees the final count.
     */
    private fun count(vararg filters: CLMFilterPredicate.FilterDataViewInterface): Int =
        provider.getAmount(options, filters.toList()).blockingGet()

    /**
     * view is a constructor reference to either multi-choice class. Both take the same arguments.
     * Each view lists A and C, checks the ones named, and gives each an equality predicate on
     * FIELD_STATUS.
     */
    private fun statuses(
        view: (String, String, List<CLMFilterPredicate.FilterDataViewSingleItem>, Boolean, Int, String?, Int?) -> CLMFilterPredicate.FilterDataViewInterface,
        vararg checked: String
    ) = view("Status", SurveySatisfaction.FIELD_STATUS, listOf("A", "C").map {
        CLMFilterPredicate.FilterDataViewSingleItem(it in checked, it, factory.equal(SurveySatisfaction.FIELD_STATUS, it))
    }, false, 0, null, null)

    private fun survey(id: Long, status: String, questionnaireId: Long) =
        SurveySatisfactionImpl(id = id, status = status, questionnaireId = questionnaireId)
}
