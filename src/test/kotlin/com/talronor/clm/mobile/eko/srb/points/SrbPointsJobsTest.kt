/*
 * Runs the srb points transfer and charity donation from the program's start, using shared helpers
 * for opening the points screen, confirming and reading the balance. The transfer test types a
 * recipient number twice and an amount, confirms back to POINTS_SCREEN and waits for the lowered
 * balance; the donation test hands its screens to the shared donate helper.
 */
package com.talronor.clm.mobile.eko.srb.points

import com.talronor.clm.mobile.eko.ProgramStart
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.points.balance
import com.talronor.clm.mobile.eko.points.confirm
import com.talronor.clm.mobile.eko.points.donate
import com.talronor.clm.mobile.eko.points.openPoints
import com.talronor.clm.mobile.eko.srb.CHARITY_DONATION_SCREEN
import com.talronor.clm.mobile.eko.srb.POINTS_SCREEN
import com.talronor.clm.mobile.eko.srb.TRANSFER_POINTS_SCREEN
import com.talronor.clm.mobile.eko.srb.app.EkoSrbAppApplication
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The srb points jobs (POINTS) from the srb program's start: Ana has 12 500 Smile points. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbAppApplication::class)
class SrbPointsJobsTest {
    private val program = ProgramStart.srb()

    @After
    fun tearDown() = program.stop()

    @Test // P3
    fun pointsTransferredToANumberEnteredTwiceLeaveTheRest() {
        openPoints(program)
        program.tap(R.id.pointsOperationsTransferPoints)
        program.await(TRANSFER_POINTS_SCREEN)
        // The same number goes into both phone fields; the second field repeats the first.
        program.type(R.id.transferPointsRecepientPhone, "0641234568")
        program.type(R.id.transferPointsRecepientRePhone, "0641234568")
        program.type(R.id.transferPointsRecepientPoints, "100")
        confirm(program, POINTS_SCREEN)
        // 12500 starting points minus the 100 transferred gives 12400; awaitMain polls because the
        // balance refreshes after the screen returns.
        awaitMain { balance(program) == "12400" }
    }

    @Test // P4
    fun pointsDonatedToTheChosenCharityLeaveTheRest() = donate(program, CHARITY_DONATION_SCREEN, POINTS_SCREEN)
}
