package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

/**
 * Reports a failed second endcard template download, together with the
 * placement and bid metadata of the RequestAdResponse.
 */
class EndcardDownloadFailureHandler(
    val sessionContext: FullscreenAdController,
    val response: RequestAdResponse
) : (Exception) -> Unit {
    /**
     * Every failure is reported under the same code. The metadata ties it to the placement and
     * auction of the response whose template failed.
     */
    override fun invoke(exception: Exception) {
        ErrorLogger.report(
            errorReporter = sessionContext.eventListener,
            code = "FAIL_DOWNLOAD_SECOND_ENDCARD_TEMPLATE",
            exception = exception,
            metadata = mapOf(
                "placement.id" to response.placement.id,
                "placement.type" to response.placement.type.toString(),
                "res.auctionId" to response.bid_response.id,
                "bidder.name" to response.bid_response.bidder.name,
            )
        )
    }
}
