package io.privonor.wave

internal class SentryOptionalTask(
    val service: SentryReporter,
    val request: ErrorReport
) : () -> Unit {
    override fun invoke() {
        // A missing response counts as enabled, so reports are sent until a response turns them
        // off.
        try {
            (service.sentryResponse?.enabled ?: true)
                .takeIf { enabled -> enabled }
                ?.let {
                    service.sendReport(
                        ErrorReport.withTags(request, SentryReporter.addAppMetadata(request.tags))
                    )
                }
        } catch (_: Exception) {
            // Any failure while reporting is only logged and never reaches the caller.
            WaveLogger.log("tryOptional WARNING", 4)
        }
    }
}
