/*
 * Takes the ClmDateFormatter from the application's Kodein injector and checks its conversions.
 * Server dates such as "1990-05-01" and date-times such as "2024-03-05T15:07:09.000Z" are shown as
 * "01.05.1990" and "05.03.2024, 15:07", epoch millis are serialized back into the server forms,
 * and missing or unreadable input gives "". The JVM default zone and locale are pinned for each
 * test and restored afterwards.
 */
package com.talronor.clm.mobileapp.core.util

import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class ClmDateFormatterTest {

    private val kodein = RuntimeEnvironment.getApplication().injector()

    // The dotted date-time formatter the app's container gives.
    private val formatter = kodein.instance<ClmDateFormatter>()

    /**
     * These are read when the test instance is built, before setUp changes them, so tearDown can
     * restore the real defaults for other tests.
     */
    private val defaultZone = TimeZone.getDefault()
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        // With UTC as the default zone, the Z-suffixed 15:07 and a calendar built at local 15:07
        // show the same time.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.GERMANY)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultZone)
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun serverDatesAreShownDayFirstWithDots() {
        assertEquals("01.05.1990", formatter.parseAndFormatDate("1990-05-01"))
        // Seconds and milliseconds are dropped from the shown text.
        assertEquals("05.03.2024, 15:07", formatter.parseAndFormatDateTime("2024-03-05T15:07:09.000Z"))
        // 24-hour clock: an afternoon time must not come out as 03:07.
        assertEquals("05.03.2024, 15:07", formatter.formatDateTime(GregorianCalendar(2024, 2, 5, 15, 7).time))
    }

    @Test
    fun pickedMillisAreSerializedInTheServerPatterns() {
        // GregorianCalendar months count from 0, so 11 is December, just as 2 means March above.
        val millis = GregorianCalendar(2024, 11, 31, 23, 30, 5).timeInMillis
        assertEquals("2024-12-31", formatter.parseAndSerializeDate(millis))
        // The local 23:30:05 is already UTC here, so it is serialized unchanged with .000Z.
        assertEquals("2024-12-31T23:30:05.000Z", formatter.parseAndSerializeDateTime(millis))
        // A serialized date read back shows as "31.12.2024", closing the round trip.
        assertEquals("31.12.2024", formatter.parseAndFormatDate(formatter.parseAndSerializeDate(millis)))
    }

    @Test
    fun missingOrUnreadableDatesGiveEmptyText() {
        assertEquals("", formatter.parseAndFormatDate(""))
        // A date already in the shown dotted form is not a server date, so it also gives "".
        assertEquals("", formatter.parseAndFormatDate("05.01.1990"))
        assertEquals("", formatter.formatDate(null))
    }
}
