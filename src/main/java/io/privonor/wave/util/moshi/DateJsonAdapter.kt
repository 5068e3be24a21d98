/*
 * Reads a JSON date string as epoch milliseconds with a text fallback, and writes dates back only
 * as epoch milliseconds, so output never uses the text form.
 */
package io.privonor.wave.util.moshi

import io.privonor.wave.FromJsonMarker
import io.privonor.wave.TimeUtils
import io.privonor.wave.ToJsonMarker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateJsonAdapter {
    @FromJsonMarker fun fromJson(json: String): Date {
        return try {
            // For example "0" becomes Date(0); any non-numeric text throws here and takes the
            // fallback.
            json.toLong()
                .let(::Date)
        } catch (ignore: NumberFormatException) {
            // Values that are not epoch milliseconds are parsed as ISO-8601 in UTC
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            simpleDateFormat.timeZone = TimeUtils.utcZone
            // Text matching neither form makes parse throw ParseException, which propagates out of
            // fromJson.
            simpleDateFormat.parse(json)
        }
    }

    @ToJsonMarker fun toJson(date: Date): String {
        return date.time.toString()
    }
}
