package com.talronor.clm.mobile.eko.srb.survey

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.firebase.messaging.RemoteMessage
import com.talronor.clm.mobile.eko.EkoArchitecture
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.SATISFACTION_TRANSACTION_DETAILS_SCREEN
import com.talronor.clm.mobile.eko.srb.SURVEY_LIST_SCREEN
import com.talronor.clm.mobile.eko.srb.SURVEY_SATISFACTION_SCREEN
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.EkoSrbSurveySatisfactionAnswerBottomPanel
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail.EkoSrbSurveySatisfactionSuccessBottomPanel
import com.talronor.clm.mobile.eko.survey.EkoSurveySuccessBotomPanel
import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The srb survey jobs (S2–S6) from the srb program's start, as Ana (seed-survey.json: satisfaction survey 7,
 * questionnaire 3, for the visit 9001 at "Pumpa Centar"; surveys 41 and 42).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class, qualifiers = "h1600dp")
class SrbSurveyJobsTest {
    private val program = ProgramStart.srb()

    @After
    fun tearDown() = program.stop()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** More → Surveys, its satisfaction tab showing the visit to rate. */
    private fun surveys() {
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(7)
        program.await(SURVEY_LIST_SCREEN)
        awaitMain { program.shown()?.findViewById<TextView>(R.id.transactionItemDescription)?.text?.toString() == "Pumpa Centar" }
    }

    @Test // S2
    fun s2TheSurveysScreenHasTheSatisfactionAndTheSurveysTabs() {
        surveys()
        val pager = program.view<ViewPager>(R.id.viewPager)
        assertEquals(listOf("Satisfaction", "Surveys"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
    }

    @Test // S3: the quick answer is sent; the visit has a questionnaire, so the answer panel offers it
    fun s3TheSatisfiedAnswerOpensTheAnswerPanel() {
        surveys()
        program.tap(R.id.surveySatisfactionSatisfiedLayout)
        program.panel<EkoSrbSurveySatisfactionAnswerBottomPanel>()
    }

    @Test // S4
    fun s4TheQuestionnaireOfferedAfterTheAnswerIsAnsweredAndSent() {
        questionnaireSent()
    }

    @Test // S4: the success panel that the system recreates with the activity still leads back from the questionnaire
    fun s4TheRecreatedSuccessPanelStillLeadsBack() {
        questionnaireSent()
        program.controller.recreate()
        awaitMain { program.current == SURVEY_SATISFACTION_SCREEN }
        program.panel<EkoSrbSurveySatisfactionSuccessBottomPanel>().findViewById<View>(R.id.okButton).performClick()
        awaitMain { program.current != SURVEY_SATISFACTION_SCREEN }
    }

    /** The questionnaire that the answer panel offers after the satisfied answer, its pager once there. */
    private fun questionnaire(): ViewPager {
        surveys()
        program.tap(R.id.surveySatisfactionSatisfiedLayout)
        program.panel<EkoSrbSurveySatisfactionAnswerBottomPanel>().findViewById<View>(R.id.additionalButton).performClick()
        program.await(SURVEY_SATISFACTION_SCREEN)
        return program.view(R.id.viewPager)
    }

    /** The questionnaire answered and sent, its success panel shown. */
    private fun questionnaireSent() {
        val pager = questionnaire()
        answer(pager, "Would you come again?", 1000)
        answer(pager, "What did you like most?", 1001)
        awaitMain { questionPage(pager, "Anything else?") != null }
        program.tap(R.id.nextButton)
        program.panel<EkoSurveySuccessBotomPanel>().findViewById<View>(com.talronor.clm.mobile.eko.R.id.surveyFinishSendButton).performClick()
        program.panel<EkoSrbSurveySatisfactionSuccessBottomPanel>()
    }

    @Test // S4: a required question is not skipped by swiping on, also after the first swipe was sent back
    fun s4SwipingPastTheUnansweredRequiredQuestionReturnsToItEachTime() {
        val pager = questionnaire()
        awaitMain { questionPage(pager, "Would you come again?") != null }
        repeat(2) {
            pager.currentItem = 1
            awaitMain { true }
            assertEquals(0, pager.currentItem)
        }
    }

    /** Ana is on the dashboard when the satisfaction push comes: the program's handler, the app in the foreground. */
    private fun satisfactionPush(): View {
        program.launch(member = true)
        val root = (program.activity.presenter as BasePresenter<*, *>).viewModel as EkoArchitecture.EkoRootViewModel
        awaitMain { root.state.isLogged }
        receiveSatisfactionPush()
        return program.panel<EkoSrbSatisfactionBottomPanel>()
    }

    private fun receiveSatisfactionPush() =
        program.kodein.with<android.content.Context>(program.activity.application).instance<NotificationContract.RemoteNotificationHandler>()
            .handleRemoteNotification(RemoteMessage.Builder("srb").setData(mapOf("action" to "SATISFACTION_SURVEYS")).build(), program.activity, true)

    private fun satisfactionPanels() = program.fragments().filterIsInstance<EkoSrbSatisfactionBottomPanel>()

    @Test // S5
    fun s5ASatisfactionPushOpensThePanelWhoseAnswerOpensTheAnswerPanel() {
        satisfactionPush().findViewById<View>(R.id.satisfactionDissatisfiedLayout).performClick()
        val answer = program.panel<EkoSrbSurveySatisfactionAnswerBottomPanel>()
        awaitMain { text(answer, R.id.description) == "How was your visit?" }
    }

    @Test // S5: a second push replaces the panel, and the answer closes the one left
    fun s5ASecondSatisfactionPushLeavesOnePanelThatTheAnswerCloses() {
        satisfactionPush()
        val first = satisfactionPanels().single()
        receiveSatisfactionPush()
        awaitMain { satisfactionPanels().any { it !== first && it.view != null } }
        assertEquals(1, satisfactionPanels().size)
        satisfactionPanels().single().requireView().findViewById<View>(R.id.satisfactionDissatisfiedLayout).performClick()
        awaitMain { satisfactionPanels().isEmpty() }
    }

    @Test // S6
    fun s6ThePanelsVisitOpensItsTransactionDetails() {
        satisfactionPush().findViewById<View>(R.id.satisfactionTransaction).performClick()
        program.await(SATISFACTION_TRANSACTION_DETAILS_SCREEN)
        awaitMain { program.view<TextView>(R.id.transactionType).text.toString() == "Fuel purchase" }
    }

    private fun answer(pager: ViewPager, question: String, choice: Int) {
        awaitMain { questionPage(pager, question) != null && pager.getChildAt(pager.currentItem) != null }
        questionPage(pager, question)!!.findViewById<RadioButton>(choice).performClick()
        program.tap(R.id.nextButton)
    }

    private fun questionPage(pager: ViewPager, question: String): View? =
        (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.survey_question)?.text?.toString() == question }
}
