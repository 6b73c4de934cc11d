package com.talronor.clm.mobileapp.core.util

import java.util.Calendar
import java.util.Date

/**
 * A date sent without a time (local midnight) means "until the end of that day": it becomes
 * 23:59:59.999 of the same day. A date with any time set is returned as it is.
 */
fun getDateWithEndOfDayTimeIfTimeIsEmpty(date: Date): Date {
    val calendar = Calendar.getInstance().apply { time = date }
    val timeIsEmpty = calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0 &&
            calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0
    if (!timeIsEmpty) return date
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.time
}

@JvmName("dateWithEndOfDayTimeIfTimeIsEmpty")
fun Date.getDateWithEndOfDayTimeIfTimeIsEmpty(): Date = getDateWithEndOfDayTimeIfTimeIsEmpty(this)
