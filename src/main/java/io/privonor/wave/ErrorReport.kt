package io.privonor.wave

/**
 * Wrapper for an error report.
 *
 * @property msg the message describing the error.
 * @property t the throwable containing the error details.
 * @property level the level of the error that's going to be reported.
 * @property tags the extra tags to send with the error.
 */
data class ErrorReport(
    val msg: String,
    val t: Throwable,
    val level: LogLevel,
    val tags: Map<String, Any?>,
) {
    companion object {
        /** The same report with its tags replaced. */
        @JvmStatic
        fun withTags(report: ErrorReport, tags: Map<String, Any?>) = report.copy(tags = tags)
    }
}
