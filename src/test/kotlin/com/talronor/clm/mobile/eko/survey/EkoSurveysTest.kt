package com.talronor.clm.mobile.eko.survey

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.github.salomonbrys.kodein.instance
import com.google.gson.JsonParser
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.injector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.SurveyRoutes

/** eko's survey list and survey inside EkoApplication, against the stand-in server (seed-survey.json). */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class, qualifiers = "h1600dp")
class EkoSurveysTest {

    private val app = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()
    private lateinit var server: StubServer
    private val activity by lazy { screenActivity() }

    @Before
    fun start() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        server = startStandIn(kodein)
        kodein.instance<ActivityWrapper>() // follows the activities from now on (the navigator shows its panels on the current one)
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
    }

    @After
    fun tearDown() = stopStandIn(server)

    private fun show(fragment: androidx.fragment.app.Fragment): View {
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainRoot, fragment).commitNow()
        return activity.findViewById<ViewGroup>(R.id.mainRoot).getChildAt(0)
    }

    private fun showsList(vararg names: String) {
        val rows = show(BaseFragment.newInstance(R.layout.screen_survey_list_eko)).findViewById<EkoListView>(R.id.surveyList).recyclerView
        awaitMain { (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.surveyItemName).text.toString() } == names.toList() }
    }

    @Test
    fun aSurveyAnsweredPageByPageIsSentAndLeavesTheList() {
        showsList("Car wash", "Coffee")
        val screen = show(BaseFragment.newInstanceForTab(R.layout.screen_survey_eko, 41L))
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        val next = screen.findViewById<View>(R.id.nextButton)
        awaitMain { pager.adapter?.count == 2 && page(pager, "Did you use the car wash?") != null }
        assertFalse(next.isEnabled)
        page(pager, "Did you use the car wash?")!!.findViewById<RadioButton>(1000).performClick()
        next.performClick()
        awaitMain { pager.currentItem == 1 }
        next.performClick()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("EkoSurveySuccessBotomPanel")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("EkoSurveySuccessBotomPanel")!!.requireView().findViewById<View>(R.id.surveyFinishSendButton).performClick()
        awaitMain { SurveyRoutes.answers(server, "surveys", "ana@example.com", 41) != null }
        assertEquals(JsonParser().parse("""[{"questionId":1,"answerValue":"1"}]"""), SurveyRoutes.answers(server, "surveys", "ana@example.com", 41))
        showsList("Coffee")
    }

    private fun page(pager: ViewPager, question: String): View? =
        (0 until pager.childCount).map { pager.getChildAt(it) as ViewGroup }.firstOrNull { (it.getChildAt(0) as TextView).text.toString() == question }
}
