/*
 * Collects per-adapter bid data for one ad request and hands it back once every adapter in
 * AdapterManifest has answered. provide asks the AdapterStateHolder for bid info from each
 * manifest entry, each through its own listener given a timeout value, and every success or
 * failure bumps a shared counter. An adapter lands in the result map only when it returned a bid
 * token and its stored credentials carry an app id; other answers still count toward completion.
 */
package io.privonor.wave.mediation

import io.privonor.wave.AdEventListener3
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.ErrorReporter
import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.adapter.AdapterBidInfoFailureException
import io.privonor.wave.mediation.adapter.AdapterStateHolder
import io.privonor.wave.mediation.adapter.BidInfo

class MediationAdRequestExtraProvider(
    private val adapterStateHolder: AdapterStateHolder,
    private val sentryReport: AdEventListener3
) {

    fun provide(
        adType: AdType,
        onComplete: (Map<AdapterManifest, AdapterRequestExtra>) -> Unit
    ) {
        val extra = mutableMapOf<AdapterManifest, AdapterRequestExtra>()

        // Counts answers, not successes: with six entries and two usable bids, onComplete fires
        // after the sixth answer with a two-entry map.
        var completedCount = 0
        fun checkForCompletion() {
            completedCount++
            if (completedCount == AdapterManifest.entries.size) {
                onComplete(extra)
            }
        }

        AdapterManifest.entries.forEach { currentAdapterManifest ->
            adapterStateHolder.getAdapterBidInfo(
                currentAdapterManifest,
                adType,
                object : StateFullAdapterBidInfoListener(ADAPTER_BID_INFO_REQUEST_TIMEOUT) {

                    override fun failure(exception: AdapterBidInfoFailureException) {
                        // An unavailable adapter is an expected outcome and is not reported; any
                        // other failure is logged before it is counted.
                        if (exception !is AdapterBidInfoFailureException.AdapterNotAvailable) {
                            sentryReport.logError(
                                "FAILED_ADAPTER_BID_INFO_CAPTURE",
                                exception,
                                null as RequestAdResponse?,
                                emptyMap()
                            )
                        }
                        checkForCompletion()
                    }

                    override fun success(bidInfo: BidInfo) {
                        bidInfo.bidToken?.let { bidToken ->
                            adapterStateHolder.getAdapterCredentials(
                                currentAdapterManifest,
                                adType
                            )?.first?.let { appId ->
                                extra[currentAdapterManifest] =
                                    AdapterRequestExtra(bidToken, appId)
                            }
                        }
                        checkForCompletion()
                    }
                }
            )
        }
    }

    companion object {
        private const val ADAPTER_BID_INFO_REQUEST_TIMEOUT = 1000L
    }
}
