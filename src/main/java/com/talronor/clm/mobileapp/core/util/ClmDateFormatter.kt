package com.talronor.clm.mobileapp.core.util

import com.talronor.clm.mobileapp.core.ParametersContract
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats dates for the two sides of the app with four SimpleDateFormat patterns: the server's
 * date and date-time ([serverDatePattern], [serverDateTimePattern]) and the ones shown to the user
 * ([displayDatePattern], [displayDateTimePattern]).
 *
 * "format…" shows a Date; "parseAndFormat…" shows a server string or epoch milliseconds;
 * "parseAndSerialize…" turns epoch milliseconds into the server's text. A missing date, or a
 * string the server pattern cannot read, gives "". Shown dates are in the language the user chose
 * (the LANGUAGE_CODE preference), else the device's.
 */
class ClmDateFormatter(
    private val serverDatePattern: String,
    private val serverDateTimePattern: String,
    private val displayDatePattern: String,
    private val displayDateTimePattern: String,
    private val parametersUseCase: ParametersContract.ParametersUseCase
) {

    fun formatDate(date: Date?): String = format(displayDatePattern, date)

    /** A date as the server writes it (e.g. a tier's end date), in the display format. */
    fun formatDate(serverDate: String): String = parseAndFormatDate(serverDate)

    fun formatDateTime(date: Date?): String = format(displayDateTimePattern, date)

    fun parseAndFormatDate(serverDate: String?): String = format(displayDatePattern, serverDate?.let { parse(serverDatePattern, it) })

    fun parseAndFormatDate(millis: Long): String = format(displayDatePattern, Date(millis))

    fun parseAndFormatDateTime(serverDateTime: String): String =
            format(displayDateTimePattern, parse(serverDateTimePattern, serverDateTime))

    fun parseAndFormatDateTime(millis: Long): String = format(displayDateTimePattern, Date(millis))

    fun parseAndSerializeDate(millis: Long): String = format(serverDatePattern, Date(millis), Locale.US)

    fun parseAndSerializeDateTime(millis: Long): String = format(serverDateTimePattern, Date(millis), Locale.US)

    // SimpleDateFormat is not thread-safe, so each call makes its own. Server text is read and
    // written in Locale.US, so its digits never follow the user's language.
    private fun format(pattern: String, date: Date?, locale: Locale = displayLocale()): String =
            date?.let { SimpleDateFormat(pattern, locale).format(it) } ?: ""

    private fun displayLocale(): Locale =
            parametersUseCase.getLocalPreference("LANGUAGE_CODE")?.let { Locale(it) } ?: Locale.getDefault()

    private fun parse(pattern: String, text: String): Date? =
            try {
                SimpleDateFormat(pattern, Locale.US).parse(text)
            } catch (e: ParseException) {
                null
            }
}
