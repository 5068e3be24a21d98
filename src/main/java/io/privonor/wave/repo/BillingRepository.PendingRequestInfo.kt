package io.privonor.wave.repo

import io.privonor.wave.GenerateAdapter
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest

/** Holds the type of a billing notify stored for a later retry (BillingRequestStore keeps them). */
object BillingRepository {
    /**
     * When adRevenue is missing from the JSON, it falls back to its null default.
     */
    @GenerateAdapter
    data class PendingRequestInfo(
        val request: NotifyRequest,
        val adRevenue: Double? = null
    )
}
