package com.talronor.clm.mobile.eko.points

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.CHARITY_DONATION_SCREEN
import com.talronor.clm.mobile.eko.EkoApplication
import com.talronor.clm.mobile.eko.POINTS_SCREEN
import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.TRANSFER_POINTS_SCREEN
import com.talronor.clm.mobile.eko.dashboard.pause
import com.talronor.clm.mobile.eko.dashboard.tapRowWith
import com.talronor.clm.mobile.eko.dashboard.text
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.util.component.EkoListView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The points jobs (POINTS) from the eko program's start: Ana has 12 500 Smile points, 300 expire at the end
 * of this month and 200 at the end of the next; Marko's mobile is 0641234568.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoApplication::class)
class PointsJobsTest {
    private val program = ProgramStart.eko()

    @After
    fun tearDown() = program.stop()

    @Test // P1
    fun thePointsOfTheMoreMenuShowTheBalanceAndSeeMoreTheExpiringPoints() {
        openPoints(program)
        program.tap(R.id.pointsBalanceMoreButton)
        val list = program.view<EkoListView>(R.id.pointsBalanceDetailsListView).recyclerView
        awaitMain { (0 until list.childCount).map { text(list.getChildAt(it), R.id.itemPointsExpirationValue) } == listOf("300 pts", "200 pts") }
    }

    @Test // P2
    fun pointsTransferredToAnotherMemberLeaveTheRestOnThePointsScreen() {
        openPoints(program)
        program.tap(R.id.pointsOperationsTransferPoints)
        program.await(TRANSFER_POINTS_SCREEN)
        program.type(R.id.transferPointsRecepientPhone, "0641234568")
        program.type(R.id.transferPointsRecepientPoints, "500")
        confirm(program, POINTS_SCREEN)
        awaitMain { balance(program) == "12000" }
    }

    @Test // P4 in eko
    fun pointsDonatedToTheChosenCharityLeaveTheRestOnThePointsScreen() = donate(program, CHARITY_DONATION_SCREEN, POINTS_SCREEN)
}

/** From Points, 250 points donated to Crveni krst on the donation screen leave 12 250 on the points screen. */
internal fun donate(program: ProgramStart, donationScreen: Any, pointsScreen: Any) {
    openPoints(program)
    program.tap(R.id.pointsOperationsCharityDonation)
    program.await(donationScreen)
    program.tap(R.id.charityDonationOrganizationSpinner)
    val organisations = program.dialog("charityOrganizationsDialog")
    program.tapRowWith("Crveni krst") { organisations }
    organisations.findViewById<View>(R.id.doneButton).performClick()
    program.type(R.id.charityDonationPoints, "250")
    confirm(program, pointsScreen)
    awaitMain { balance(program) == "12250" }
}

/** Opens Points from the More menu, once it shows the balance. */
internal fun openPoints(program: ProgramStart) {
    program.launch(member = true)
    program.tapSlot(4)
    program.tapRow(3)
    awaitMain { balance(program) == "12500" }
}

/** Next on the first page, then on the summary, then the success panel's button back to the points screen. */
internal fun confirm(program: ProgramStart, pointsScreen: Any) {
    program.tap(R.id.nextButton)
    awaitMain { program.view<ViewPager>(R.id.viewPager).currentItem == 1 }
    pause()
    program.tap(R.id.nextButton)
    program.dialog("EkoSuccessBottomPanel").findViewById<android.view.View>(R.id.okButton).performClick()
    program.await(pointsScreen)
}

/** The digits of the points screen's balance. */
internal fun balance(program: ProgramStart) = text(program.activity.window.decorView, R.id.pointsBalanceValue)?.filter { it.isDigit() }
