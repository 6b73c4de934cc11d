/*
 * Drives the eko program from its start through More, the survey list and a survey's start dialog,
 * and checks that the survey pager then shows the survey's first question. Each test instance
 * builds its own ProgramStart, launches it as a member, moves through it by slot and row taps and
 * screen waits, and stops it after the test.
 */
package com.talronor.clm.mobile.eko.survey

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.SURVEY_LIST_SCREEN
import com.talronor.clm.mobile.eko.SURVEY_SCREEN
import com.talronor.clm.mobile.eko.offer.awaitMain
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** eko's surveys from the program's start, against the stand-in server (seed-survey.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class SurveyJobsTest {

    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    // S1: More → Surveys → a survey → Start in its dialog opens the survey with its first question.
    @Test
    fun s1ASurveyStartedFromItsDialogShowsItsQuestions() {
        // The taps follow the path in the test's comment; the await on SURVEY_LIST_SCREEN confirms
        // where they led.
        program.launch(member = true)
        program.tapSlot(4)
        program.tapRow(7)
        program.await(SURVEY_LIST_SCREEN)
        program.tapRow(0, R.id.surveyList)
        // The start dialog is a fragment outside the screen's view tree, so its button is found
        // through the fragment manager; the condition stays false until the dialog is added and
        // its view inflated.
        var start: View? = null
        awaitMain {
            start = program.activity.supportFragmentManager.fragments.filterIsInstance<EkoSurveyListPresenter.SurveyStartDialog>()
                .firstOrNull()?.view?.findViewById(R.id.dialogSurveyStartButton)
            start != null
        }
        // The non-null assertion holds because the wait above ends only once start was found.
        start!!.performClick()
        program.await(SURVEY_SCREEN)
        val pager = program.view<ViewPager>(R.id.viewPager)
        // Each page is a ViewGroup whose first child is read as the question's TextView; any
        // attached page may hold it.
        awaitMain { (0 until pager.childCount).any { ((pager.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() == "Did you use the car wash?" } }
    }
}
