/*
 * Time helpers shared across the SDK. They produce Timestamp messages with the device zone offset,
 * format epoch milliseconds as ISO-8601 text through a chain of fallbacks, and parse "H:M:S.mmm"
 * strings into milliseconds. Formatting steps that might throw are wrapped in tryOptional, which
 * turns any exception into null and reports it when the SDK is initialized.
 */
package io.privonor.wave

import android.os.Build
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal object TimeUtils {

    /**
     * On API levels below 26 (O) this is null, so the java.time formatting steps below yield
     * nothing there.
     */
    val isoFormatter = tryOptional<DateTimeFormatter> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        } else {
            null
        }
    }

    val utcZone by lazy {
        TimeZone.getTimeZone("UTC")
    }

    private val defaultZone by lazy {
        TimeZone.getDefault()
    }

    // Runs the block and returns null if it throws, reporting the failure when the SDK is initialized
    private inline fun <T> tryOptional(block: () -> T?): T? = try {
        block()
    } catch (e: Exception) {
        // The message is logged at INFO level before the outcome branches on whether SdkState is
        // initialized.
        SdkLogger.log("tryOptional WARNING", android.util.Log.INFO)
        if (SdkState.isInitialized()) {
            SdkState.errorReporter.report("TRY_OPTIONAL", e, Severity.WARNING, emptyMap())
        } else {
            SdkLogger.logError("Please make sure you call PrivonorWave.initialize(applicationContext);")
        }
        null
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * The value is passed unchanged as milliseconds. The offset comes from the device's default zone at
     * that instant.
     */
    fun Long.toTimestamp(): Timestamp {
        val utcTimestamp: Long = this

        // Zero or negative times get offset 0. Otherwise the default zone's offset at that instant
        // is converted from ms to seconds. For example, +05:30 gives 19,800,000 ms, which becomes
        // 19,800.
        val utcOffsetSeconds = if (utcTimestamp <= 0) 0 else run {
            val localTimezoneOffsetMillis: Int = Calendar.getInstance().timeZone.getOffset(utcTimestamp)
            return@run localTimezoneOffsetMillis / 1_000
        }

        return Timestamp(
            milliseconds = utcTimestamp,
            offset = utcOffsetSeconds,
        )
    }

    /**
     * @return time of ISO-8601 with milliseconds and zone (+05:00, -09:30, Z), or null if it cannot be formatted
     **/
    fun Long.formatIsoDate(): String? {
        val utcTimestamp: Long = this
        val javaDate = Date(utcTimestamp)

        var calendarDateString: String? = null

        // The first attempt formats in the system zone through java.time. The `!!` below is needed
        // because the variable is assigned inside a lambda, which rules out a smart cast.
        tryOptional {
            val systemZoneId = systemZoneId() ?: return@tryOptional null
            calendarDateString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isoFormatter?.format(
                    javaDate.toInstant().atZone(
                        systemZoneId,
                    ),
                )
            } else {
                null
            }
        }

        if (calendarDateString != null) {
            return calendarDateString!!
        } else {
            // The second attempt formats the same instant in UTC with the same pattern. It runs
            // only when the first attempt gave null.
            tryOptional {
                calendarDateString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    isoFormatter?.withZone(ZoneId.from(ZoneOffset.UTC))?.format(javaDate.toInstant())
                } else {
                    null
                }
            }
        }

        if (calendarDateString != null) {
            return calendarDateString!!
        } else {
            // The third attempt uses SimpleDateFormat in the device's default zone. It needs no
            // java.time, so it can also produce a result below API 26.
            tryOptional {
                calendarDateString = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                    Locale.US,
                ).format(Date(utcTimestamp))
            }
        }

        if (calendarDateString != null) {
            return calendarDateString!!
        } else {
            // The last attempt prints UTC time followed by a literal 'Z'. If this also fails, the
            // function returns null.
            tryOptional {
                calendarDateString =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                        timeZone = utcZone
                    }.format(Date(utcTimestamp))
            }
        }

        if (calendarDateString != null) {
            return calendarDateString!!
        } else {
            return null
        }
    }

    /**
     * Needs at least three colon-separated parts, and any extra parts are ignored. Fractions are
     * cut or padded to three digits. For example, "01:02:03.4" gives 3,600,000 + 120,000 + 3,000 +
     * 400 = 3,723,400 ms. Fewer than three parts, or any part that is not a number, returns 0.
     */
    fun String.parseTimeToMillis(): Long {
        val timeString: String = this
        val timeParts = timeString.split(":")
        if (timeParts.size < 3) return 0

        val hours = timeParts[0].toLongOrNull() ?: return 0
        val minutes = timeParts[1].toLongOrNull() ?: return 0
        val secondsAndMillis = timeParts[2].split(".")

        val seconds = secondsAndMillis[0].toLongOrNull() ?: return 0
        val millis = if (secondsAndMillis.size > 1) {
            val millisString = secondsAndMillis[1].take(3).padEnd(3, '0')
            millisString.toLongOrNull() ?: return 0
        } else {
            0L
        }

        return TimeUnit.HOURS.toMillis(hours) +
            TimeUnit.MINUTES.toMillis(minutes) +
            TimeUnit.SECONDS.toMillis(seconds) +
            millis
    }

    /**
     * Returns null below API 26, or when ZoneId.systemDefault throws.
     */
    private fun systemZoneId(): ZoneId? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tryOptional {
                ZoneId.systemDefault()
            }
        } else {
            null
        }
    }
}
