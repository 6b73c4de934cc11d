/*
 * Tests RealmLocalRepository against a Realm whose configuration comes from
 * RealmConfigurationFactory, bound in a small Kodein container with the Robolectric application as
 * the Context. Every write goes through the repository's own executeTransactionAsync and is
 * finished by idling the main looper, so each test can read back at once what it stored. The cases
 * cover replacing stored rows with a new list, with and without a status filter, an observed list
 * emitting again after a transaction, and a predicate that chains equal, sort and limit. In setUp,
 * init must run before the deleteAll write, because that write already goes through the
 * repository.
 */
package com.talronor.clm.mobileapp.core.data.repository

import android.content.Context
import android.os.Looper
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobile.eko.RealmConfigurationFactory
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionImpl
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestionImpl
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.realm.RealmPredicateFactory
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.enterprise.EnterpriseApplication::class)
class RealmLocalRepositoryTest {

    private lateinit var repository: RealmLocalRepository

    @Before
    fun setUp() {
        // Only Context and RealmConfiguration are bound, with RealmConfigurationFactory as the
        // singleton provider; the repository's constructor argument is resolved from these
        // bindings by its type.
        val kodein = Kodein {
            bind<Context>() with instance(RuntimeEnvironment.getApplication())
            bind<RealmConfiguration>() with singleton(RealmConfigurationFactory)
        }
        repository = RealmLocalRepository(kodein.instance())
        repository.init()
        // The in-memory store lives as long as the process: start each test empty.
        write { it.deleteAll() }
    }

    @After
    fun tearDown() {
        // deInit pairs with the init in setUp, so each test opens and closes the repository once.
        repository.deInit()
    }

    @Test
    fun deleteNotExistingInAndSaveInExecuteReplacesTheStoredRows() {
        // Survey 1 is kept in a variable so that its question object can still be checked after
        // the replace has deleted it.
        val dropped = survey(1, "A", 10)
        write { repository.saveInExecute(it, listOf(dropped, survey(2, "A", 20), survey(3, "C", 30))) }
        val question = dropped.detailedQuestions.first()

        write {
            // With no filter, each stored survey whose id is absent from the new list is deleted
            // and the list is then saved: ids 1 and 3 go, id 2 is updated to questionnaire 21 and
            // id 4 is added.
            repository.deleteNotExistingInAndSaveInExecute(
                it, listOf(survey(2, "A", 21), survey(4, "A", 40)), SurveySatisfaction::class.java,
                SurveySatisfaction.FIELD_ID, Architecture.IdFieldType.LONG
            )
        }

        assertEquals(listOf(2L to 21L, 4L to 40L), stored())
        // Survey 1 took its questions with it.
        assertFalse(question.isValid)
    }

    @Test
    fun deleteNotExistingInAndSaveInExecuteWithAFilterKeepsTheOtherRows() {
        write { repository.saveInExecute(it, listOf(survey(1, "A", 10), survey(2, "A", 20), survey(3, "C", 30))) }

        write {
            // With FIELD_STATUS "A" as the filter, only rows of status A that are absent from the
            // list are deleted: id 1 goes, while id 3 has status C and keeps questionnaire 30
            // although the list leaves it out.
            repository.deleteNotExistingInAndSaveInExecute(
                it, listOf(survey(2, "A", 21), survey(4, "A", 40)), SurveySatisfaction::class.java,
                SurveySatisfaction.FIELD_ID, Architecture.IdFieldType.LONG,
                SurveySatisfaction.FIELD_STATUS, "A"
            )
        }

        assertEquals(listOf(2L to 21L, 3L to 30L, 4L to 40L), stored())
    }

    @Test
    fun anObservedListSeesATransaction() {
        write { repository.saveInExecute(it, survey(1, "A", 10)) }
        // A null predicate observes every survey; test() subscribes at once, so the first value is
        // the contents at that moment, which is only id 1.
        val observer = repository.getObservableList(SurveySatisfaction::class.java, null).test()

        write { repository.saveInExecute(it, survey(2, "A", 20)) }

        // Two values are expected: one at subscription and one after the second transaction. The
        // second is sorted because the test does not fix the order of the list.
        observer.assertValueCount(2)
        assertEquals(listOf(1L), observer.values()[0].map { it.id })
        assertEquals(listOf(1L, 2L), observer.values()[1].map { it.id }.sorted())
    }

    @Test
    fun aPredicateSelectsOrdersAndLimits() {
        write {
            repository.saveInExecute(it, listOf(
                survey(1, "A", 10), survey(2, "C", 50), survey(3, "A", 30), survey(4, "A", 20)
            ))
        }
        val factory = RealmPredicateFactory()
        // Status A selects ids 1, 3 and 4 with questionnaires 10, 30 and 20; sorting by
        // questionnaireId descending gives 3, 4, 1, and a limit of 2 keeps 3 and 4.
        val predicate = factory.limit(
            factory.sort(factory.equal(SurveySatisfaction.FIELD_STATUS, "A"), "questionnaireId", Order.DESCENDING), 2
        )

        val found = repository.getList(SurveySatisfaction::class.java, predicate)

        assertEquals(listOf(3L, 4L), found.map { it.id })
    }

    /** Runs a transaction through the repository and waits for its outcome. */
    private fun write(transaction: (Realm) -> Unit) {
        var error: Throwable? = null
        // The error callback only records the throwable; it is rethrown after the looper has run,
        // so a failed transaction fails the test.
        repository.executeTransactionAsync(transaction, {}, { error = it })
        // The async transaction reports back through the main looper; without idling, error would
        // still be null at the next line and a failure would pass unnoticed.
        shadowOf(Looper.getMainLooper()).idle()
        error?.let { throw it }
    }

    /**
     * Rows are reduced to id and questionnaireId pairs and sorted by id, so the assertions do not
     * depend on the order of the query.
     */
    private fun stored(): List<Pair<Long, Long>> =
        repository.getList(SurveySatisfaction::class.java, null)
            .map { it.id to it.questionnaireId }.sortedBy { it.first }

    /**
     * Each survey gets one question whose questionId equals the survey id, so deleting a survey
     * can be seen through isValid on its question.
     */
    private fun survey(id: Long, status: String, questionnaireId: Long) = SurveySatisfactionImpl(
        id = id, status = status, questionnaireId = questionnaireId,
        detailedQuestions = RealmList<SurveySatisfactionQuestionImpl>().apply { add(SurveySatisfactionQuestionImpl(questionId = id)) }
    )
}
