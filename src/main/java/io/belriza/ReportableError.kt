/*
 * Holds one crash report. The string constructor splits the text into non-blank lines, tries the
 * first line as a JSON header and passes both to the constructor that fills every field, marking
 * the crash as NATIVE_CRASH.
 */
package io.belriza

import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * A crash waiting to be reported. Native crash files hold an optional first line with a JSON
 * header ({"timestamp": millis, "signal": {...}}) followed by the stack trace lines.
 */
internal class ReportableError(
    val crashType: CrashReporter.CrashType?,
    val stackTrace: List<String>,
    val timeStamp: String?,
    val timeStampMS: Long?,
    val breadCrumbs: String?,
    val signalInfo: SignalInfo? = null
) {
    constructor(stackTraceString: String, formatter: Formatter) :
        this(stackTraceString.lines().filter { it.isNotBlank() }, formatter)

    private constructor(lines: List<String>, formatter: Formatter) :
        this(lines, parseHeader(lines.firstOrNull()), formatter)

    /**
     * A header line is dropped from the trace only when it parsed. Without a header, every line
     * stays and timestamp and signal are null. E.g. {"timestamp":1000} gives timeStampMS 1000 and
     * a timeStamp formatted from Date(1000).
     */
    private constructor(lines: List<String>, header: JSONObject?, formatter: Formatter) : this(
        crashType = CrashReporter.CrashType.NATIVE_CRASH,
        stackTrace = if (header != null) lines.drop(1) else lines,
        timeStamp = header?.timestampOrNull()?.let { formatter.formatDateMilliseconds(Date(it)) },
        timeStampMS = header?.timestampOrNull(),
        breadCrumbs = null,
        signalInfo = header?.optJSONObject("signal")?.let { SignalInfo(it) }
    )

    private companion object {
        fun parseHeader(line: String?): JSONObject? {
            // Only a line starting with "{" is tried, so a first line of plain trace text is kept
            // as trace.
            if (line == null || !line.startsWith("{")) return null
            return try {
                JSONObject(line)
            } catch (e: JSONException) {
                null
            }
        }

        // has() decides presence, since optLong alone would give 0 for a missing key.
        fun JSONObject.timestampOrNull(): Long? = if (has("timestamp")) optLong("timestamp") else null
    }
}
