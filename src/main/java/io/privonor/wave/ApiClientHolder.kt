package io.privonor.wave

import com.squareup.wire.GrpcClient

/**
 * Exposes the held GrpcClient through the BidService interface (the billing tracker's client).
 */
class ApiClientHolder(val client: GrpcClient) : BidService

typealias GrpcBillingTrackerService = ApiClientHolder
