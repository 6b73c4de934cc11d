package com.talronor.clm.mobileapp.core.domain.time

import android.content.Context
import java.util.Date

/**
 * Writes how long remains until a date, in the units [ShowWithoutSeconds] allows.
 */
interface TimeLeftFormatter {
    fun getTimeLeft(context: Context, date: Date, options: ShowWithoutSeconds): String
}

/**
 * Units of a time-left text, never seconds. A unit left out is counted in the next smaller unit
 * shown (no weeks: 10 days stays "10 days"); what is smaller than the smallest unit shown is
 * dropped. A month is 30 days.
 */
data class ShowWithoutSeconds(
    val showMonths: Boolean = true,
    val showWeeks: Boolean = true,
    val showDays: Boolean = true,
    val showHours: Boolean = true,
    val showMinutes: Boolean = true
)
