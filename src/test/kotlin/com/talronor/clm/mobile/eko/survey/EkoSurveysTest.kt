/*
 * Checks eko's survey list and a survey answered page by page inside EkoApplication, reusing
 * SignedInScreenTest for the logged-in session, server and screen activity. The test shows the
 * list, opens survey 41 as its own fragment, answers the first page, skips the second, sends
 * through the success panel and then expects the list to have dropped that survey.
 */
package com.talronor.clm.mobile.eko.survey

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.srb.survey.SignedInScreenTest
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.SurveyRoutes

/** eko's survey list and survey inside EkoApplication, against the stand-in server (seed-survey.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class EkoSurveysTest : SignedInScreenTest() {

    /**
     * Each call shows a fresh list fragment and waits until the attached rows' names equal the
     * given ones in order.
     */
    private fun showsList(vararg names: String) {
        val rows = show(BaseFragment.newInstance(R.layout.screen_survey_list_eko)).findViewById<EkoListView>(R.id.surveyList).recyclerView
        awaitMain { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.surveyItemName).text.toString() } == names.toList() }
    }

    @Test
    fun aSurveyAnsweredPageByPageIsSentAndLeavesTheList() {
        showsList("Car wash", "Coffee")
        // newInstanceForTab passes 41L as the argument, which selects the survey to open.
        val screen = show(BaseFragment.newInstanceForTab(R.layout.screen_survey_eko, 41L))
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        val next = screen.findViewById<View>(R.id.nextButton)
        awaitMain { pager.adapter?.count == 2 && page(pager, "Did you use the car wash?") != null }
        assertFalse(next.isEnabled)
        page(pager, "Did you use the car wash?")!!.findViewById<RadioButton>(1000).performClick()
        next.performClick()
        awaitMain { pager.currentItem == 1 }
        // The second page is left unanswered, so the recorded body holds only the first question's
        // answer.
        next.performClick()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("EkoSurveySuccessBotomPanel")?.view != null }
        // Here R is eko's own R, unlike the srb survey tests.
        activity.supportFragmentManager.findFragmentByTag("EkoSurveySuccessBotomPanel")!!.requireView().findViewById<View>(R.id.surveyFinishSendButton).performClick()
        awaitMain { SurveyRoutes.answers(server, "surveys", "ana@example.com", 41) != null }
        assertEquals(JsonParser().parse("""[{"questionId":1,"answerValue":"1"}]"""), SurveyRoutes.answers(server, "surveys", "ana@example.com", 41))
        // A second list showing only Coffee confirms the sent survey left the list.
        showsList("Coffee")
    }

    /**
     * Unlike the srb page lookups, this assumes the question text is the first child of each page.
     */
    private fun page(pager: ViewPager, question: String): View? =
        (0 until pager.childCount).map { pager.getChildAt(it) as ViewGroup }.firstOrNull { (it.getChildAt(0) as TextView).text.toString() == question }
}
