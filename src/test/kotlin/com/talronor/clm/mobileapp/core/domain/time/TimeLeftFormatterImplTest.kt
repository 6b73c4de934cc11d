/*
 * Checks the English text that TimeLeftFormatterImpl.getTimeLeft makes for a date a set span from
 * now, with ShowWithoutSeconds choosing which units appear. The amount of a hidden unit is counted
 * in the next smaller unit that is shown, and anything below the smallest shown unit is dropped. A
 * date already past gives zero.
 */
package com.talronor.clm.mobileapp.core.domain.time

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
// The manifest's Application is not in the build yet; the formatter needs only a context.
@Config(application = Application::class, qualifiers = "en")
class TimeLeftFormatterImplTest {

    private val formatter = TimeLeftFormatterImpl()
    /**
     * The context supplies the unit strings, in English because of the "en" qualifier in the
     * config.
     */
    private val context = RuntimeEnvironment.getApplication()

    // Half a minute more than asked, so the seconds the test takes to run never change the result.
    private fun inDays(days: Long, hours: Long = 0, minutes: Long = 0) = Date(System.currentTimeMillis() +
            TimeUnit.DAYS.toMillis(days) + TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes) + 30_000)

    @Test
    fun unitsLeftOutAreCountedInTheNextSmallerOne() {
        // 39 days 4 h 5 min split as 1 month, 1 week and 2 days gives 30 + 7 + 2 = 39, so a month
        // counts as 30 days; with months and weeks hidden, all 39 stay in days.
        assertEquals("1 mth, 1 wk, 2 days, 4 hr, 5 min", formatter.getTimeLeft(context, inDays(39, 4, 5), ShowWithoutSeconds()))
        assertEquals("39 days, 4 hr, 5 min",
                formatter.getTimeLeft(context, inDays(39, 4, 5), ShowWithoutSeconds(showMonths = false, showWeeks = false)))
        // With no months, days or minutes: 39 days are 5 weeks and 4 days, and 4 days plus 4 h is
        // 100 hours; the 5 minutes are dropped.
        assertEquals("5 wks, 100 hr", formatter.getTimeLeft(context, inDays(39, 4, 5), ShowWithoutSeconds(showMonths = false, showDays = false, showMinutes = false)))
    }

    @Test
    fun whatIsSmallerThanTheLastUnitShownIsDropped() {
        // 1 day 23 h 59 min with hours and minutes hidden shows "1 day": the remainder is cut off,
        // not rounded up.
        assertEquals("1 day", formatter.getTimeLeft(context, inDays(1, 23, 59), ShowWithoutSeconds(showHours = false, showMinutes = false)))
        // 23 hours with only days shown gives "0 days".
        assertEquals("0 days", formatter.getTimeLeft(context, inDays(0, 23), ShowWithoutSeconds(showHours = false, showMinutes = false)))
        // A date a minute in the past gives "0 min", not a negative amount.
        assertEquals("0 min", formatter.getTimeLeft(context, Date(System.currentTimeMillis() - 60_000), ShowWithoutSeconds()))
    }
}
