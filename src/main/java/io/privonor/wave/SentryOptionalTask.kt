package io.privonor.wave

internal class SentryOptionalTask(
    val service: SentryReporter,
    val request: ErrorReport
) : () -> Unit {
    override fun invoke() {
        // A missing response counts as enabled, so reports are sent until a response turns them
        // off.
        try {
            // An expired answer that turned reporting off is dropped first, so the server's timeout is followed.
            service.clearExpiredCache()
            (service.sentryResponse?.enabled ?: true)
                .takeIf { enabled -> enabled }
                ?.let {
                    service.sendReport(
                        ErrorReport.withTags(request, SentryReporter.addAppMetadata(request.tags))
                    )
                }
        } catch (_: Exception) {
            // Any failure while reporting is only logged and never reaches the caller.
            WaveLogger.log("tryOptional WARNING", android.util.Log.INFO)
        }
    }
}
