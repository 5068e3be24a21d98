/*
 * Builds ErrorReport objects from ad events and hands them to cpuExecutor as SentryOptionalTask
 * runs against sentryRepository. Both logError overloads pass the extra map through
 * SentryReporter.addAppMetadata; the response overload adds placement and bid fields, always uses
 * ERROR level, and also serves logInfo.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.threading.cpuExecutor

internal class SentryReporterImpl(private val sentryRepository: SentryReporter) : AdEventListener3 {

    override fun logInfo(
        key: String,
        message: String,
        response: RequestAdResponse?,
        extraMap: Map<String, Any?>
    ) {
        // Info messages go through the response overload wrapped in PrivonorException, so they are
        // reported at ERROR level.
        logError(key, PrivonorException(message), response, extraMap)
    }

    /**
     * Keeps the caller's level and extra map as given, unlike the response overload.
     */
    override fun logError(
        key: String,
        exception: Throwable,
        level: LogLevel,
        extraMap: Map<String, Any?>
    ) {
        cpuExecutor(
            SentryOptionalTask(
                sentryRepository,
                ErrorReport(
                    key,
                    exception,
                    level,
                    SentryReporter.addAppMetadata(extraMap)
                )
            )
        )
    }

    override fun logError(
        key: String,
        exception: Throwable,
        response: RequestAdResponse?,
        extraMap: Map<String, Any?>
    ) {
        // Response fields go in first and extraMap after, so an extraMap key such as
        // "placement.id" overrides the response value; with neither, addAppMetadata gets an empty
        // map.
        val extra = mutableMapOf<String, Any?>()
        response?.let {
            extra.putAll(
                mapOf(
                    "placement.id" to it.placement.id,
                    "placement.type" to it.placement.type.toString(),
                    "res.auctionId" to it.bid_response.id,
                    "bidder.name" to it.bid_response.bidder.name
                )
            )
        }
        if (extraMap.isNotEmpty()) {
            extra.putAll(extraMap)
        }

        cpuExecutor(
            SentryOptionalTask(
                sentryRepository,
                ErrorReport(
                    key,
                    exception,
                    LogLevel.ERROR,
                    SentryReporter.addAppMetadata(extra)
                )
            )
        )
    }
}
