package com.talronor.clm.mobileapp.core.domain.time

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Counts from now to the date and writes the amounts with ICU's MeasureFormat in the context's
 * language ("1 mth, 2 wks, 3 days"), leaving out units whose amount is zero. A date that has
 * passed, or one nearer than the smallest unit shown, gives zero of that unit ("0 min").
 */
class TimeLeftFormatterImpl : TimeLeftFormatter {

    override fun getTimeLeft(context: Context, date: Date, options: ShowWithoutSeconds): String {
        val amounts = splitTimeLeft(date.time - System.currentTimeMillis(), options)
        val locale = context.resources.configuration.locales[0]
        val measures = amounts.filter { it.second > 0 }.ifEmpty { listOfNotNull(amounts.lastOrNull()) }
                .map { (unit, amount) -> Measure(amount, unit) }
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT).formatMeasures(*measures.toTypedArray())
    }

    companion object {
        private val MONTH = TimeUnit.DAYS.toMillis(30)
        private val WEEK = TimeUnit.DAYS.toMillis(7)
        private val DAY = TimeUnit.DAYS.toMillis(1)
        private val HOUR = TimeUnit.HOURS.toMillis(1)
        private val MINUTE = TimeUnit.MINUTES.toMillis(1)

        /**
         * [millisLeft] split into the units [options] shows, largest first (zero amounts kept).
         */
        internal fun splitTimeLeft(millisLeft: Long, options: ShowWithoutSeconds): List<Pair<MeasureUnit, Long>> {
            val units = listOf(
                Triple(options.showMonths, MeasureUnit.MONTH, MONTH),
                Triple(options.showWeeks, MeasureUnit.WEEK, WEEK),
                Triple(options.showDays, MeasureUnit.DAY, DAY),
                Triple(options.showHours, MeasureUnit.HOUR, HOUR),
                Triple(options.showMinutes, MeasureUnit.MINUTE, MINUTE)
            ).filter { it.first }
            var rest = millisLeft.coerceAtLeast(0)
            return units.map { (_, unit, length) ->
                val amount = rest / length
                rest -= amount * length
                unit to amount
            }
        }
    }
}
