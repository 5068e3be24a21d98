package io.belriza

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates travel as ISO-8601 UTC text with milliseconds, e.g. "2024-01-31T12:00:00.000Z".
 */
class Formatter {
    fun formatDateMilliseconds(date: Date): String = format().format(date)

    fun parseDateMilliseconds(text: String): Date = format().parse(text)!!

    // SimpleDateFormat is not thread-safe, so each call gets its own.
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
