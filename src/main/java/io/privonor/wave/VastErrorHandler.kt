package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

/**
 * Handles errors during VAST processing.
 *
 * @param errorReporter An instance of [AdEventListener3] for reporting errors and exceptions.
 * @param _requestAdResponse The ad response data that was being processed when the error occurred.
 * @param callback A callback function to be invoked with the exception after reporting.
 */
class VastErrorHandler(
    private val errorReporter: AdEventListener3,
    private val _requestAdResponse: RequestAdResponse,
    private val callback: (Exception) -> Unit
) : (Exception) -> Unit {
    /**
     * The error is reported first, then the same exception goes to the callback. If report throws,
     * the callback is not reached.
     */
    override fun invoke(error: Exception) {
        errorReporter.logError("VAST_PROCESS_ERROR", error, _requestAdResponse, emptyMap())
        callback.invoke(error)
    }
}
