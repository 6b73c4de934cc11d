/*
 * Tests srb's satisfaction questionnaire and its abort path against a StubServer, sharing setup
 * through SignedInScreenTest, which EkoSurveysTest also extends. Before each test the base class
 * resets the view-model factory singleton, starts the server, resolves ActivityWrapper and logs
 * in; only then does the lazy activity get created on first use. The questionnaire test walks a
 * three-page ViewPager, sends through the success panel and compares the recorded answers as
 * parsed JSON; the abort test uses the view model directly, then adds a survey with no choices and
 * checks the dialog.
 */
package com.talronor.clm.mobile.eko.srb.survey

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.viewpager.widget.ViewPager
import com.github.salomonbrys.kodein.instance
import com.google.gson.JsonParser
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionContract
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionViewModel
import com.talronor.clm.mobileapp.content.survey.presentation.EmptyQuestionDialog
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.SurveyRoutes

/** srb's Surveys screen, satisfaction tab and questionnaire inside EkoSrbApplication, against the stand-in server (seed-survey.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbApplication::class, qualifiers = "h1600dp")
class SatisfactionSurveyTest : SignedInScreenTest() {

    @Test
    fun theQuestionnaireSendsWhatWasAnsweredAndTheSurveyLeavesTheList() {
        val screen = show(BaseFragment.newInstance(R.layout.screen_survey_satisfaction_details_srb))
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        val next = screen.findViewById<View>(R.id.nextButton)
        // ViewPager creates page views lazily, so the wait covers both the adapter count and the
        // first page being attached.
        awaitMain { pager.adapter?.count == 3 && page(pager, "Would you come again?") != null }
        // Next stays disabled until the required first question has an answer.
        assertFalse(next.isEnabled)
        page(pager, "Would you come again?")!!.findViewById<RadioButton>(1000).performClick()
        assertTrue(next.isEnabled)
        next.performClick()
        awaitMain { pager.currentItem == 1 }
        page(pager, "What did you like most?")!!.findViewById<RadioButton>(1001).performClick()
        next.performClick()
        awaitMain { pager.currentItem == 2 && page(pager, "Anything else?") != null }
        // The third page is left unanswered and Next still moves on, so the sent payload holds
        // only two answers.
        next.performClick()
        // The success panel is found by tag and clicked only once its view exists.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("EkoSurveySuccessBotomPanel")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("EkoSurveySuccessBotomPanel")!!.requireView().findViewById<View>(com.talronor.clm.mobile.eko.R.id.surveyFinishSendButton).performClick()
        awaitMain { SurveyRoutes.answers(server, "satisfactionSurveys", "ana@example.com", 7) != null }
        // Comparing parsed JsonElements makes the check structural, so spacing and key formatting
        // of the recorded body do not matter.
        assertEquals(JsonParser().parse("""[{"questionId":31,"answerValue":"1"},{"questionId":32,"answerValue":"SPEED"}]"""),
            SurveyRoutes.answers(server, "satisfactionSurveys", "ana@example.com", 7))
        awaitMain { activity.supportFragmentManager.fragments.any { it is com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail.EkoSrbSurveySatisfactionSuccessBottomPanel } }
    }

    @Test
    fun abortingClosesTheSurveyAndAQuestionWithoutChoicesShowsTheEmptyQuestionDialog() {
        // A fresh ViewModelStore gives a new view model; getInstance(app) builds a new factory
        // because start() cleared the cached one.
        val viewModel = ViewModelProvider(ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app))[EkoSrbSurveySatisfactionViewModel::class.java]
        val events = ArrayList<Any>()
        viewModel.eventLiveData.observeForever { events += it }
        awaitMain { viewModel.state.surveySatisfaction?.id == 7L }
        viewModel.reject()
        // Both the abort event and a cleared survey are required before counting the abort call.
        awaitMain { events.any { it is EkoSrbSurveySatisfactionContract.SurveySatisfactionAnswerAbortResult } && viewModel.state.surveySatisfaction == null }
        assertEquals(1, server.calls("me/satisfactionSurveys/7/abort"))

        // Survey 8 has one required question whose answerChoices is empty, which is the case that
        // brings up EmptyQuestionDialog.
        SurveyRoutes.addSatisfactionSurvey(server, "ana@example.com", JsonParser().parse("""{"id": 8, "questionnaireId": 4, "status": "A",
            "transaction": {"transactionId": 9001, "typeName": "Fuel purchase", "type": "PF", "locationName": "Pumpa Centar"},
            "detailedQuestions": [{"questionId": 41, "question": "Pick one", "type": "L", "required": true, "answerChoices": []}]}""").asJsonObject)
        val screen = show(BaseFragment.newInstance(R.layout.screen_survey_satisfaction_details_srb))
        awaitMain { activity.supportFragmentManager.fragments.any { it is EmptyQuestionDialog } }
        // With nothing to choose, the Next button is hidden rather than just disabled.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.nextButton).visibility)
    }

    /**
     * Only pages currently attached to the pager are searched, so this returns null until the page
     * is created, which is why callers wrap it in awaitMain.
     */
    private fun page(pager: ViewPager, question: String): View? =
        (0 until pager.childCount).map { pager.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.survey_question)?.text?.toString() == question }
}

/** Ana signed in against a fresh stand-in server, and a resumed activity whose container shows the screens under test. */
abstract class SignedInScreenTest {
    protected val app = RuntimeEnvironment.getApplication()
    protected val kodein = app.injector()
    protected lateinit var server: StubServer
    /**
     * Lazy, so screenActivity() runs only on first use, after start() has logged in and resolved
     * ActivityWrapper.
     */
    protected val activity by lazy { screenActivity() }

    @Before
    fun start() {
        // The factory's singleton is static and would stay tied to an earlier test's application;
        // clearing it by reflection makes getInstance bind to this one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        server = startStandIn(kodein)
        // Resolving it before any activity exists lets it see the screen activity when that is
        // created.
        kodein.instance<ActivityWrapper>() // follows the activities from now on (the navigator shows its panels on the current one)
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() = stopStandIn(server)

    /**
     * Returns mainRoot's first child, which after commitNow is the new fragment's root view.
     */
    protected fun show(fragment: androidx.fragment.app.Fragment): View {
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainRoot, fragment).commitNow()
        return activity.findViewById<android.view.ViewGroup>(R.id.mainRoot).getChildAt(0)
    }
}
