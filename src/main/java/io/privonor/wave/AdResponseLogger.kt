/*
 * Logs the identifiers of each received ad response and then passes the response to the callback
 * given at construction. As a function of one RequestAdResponse, an instance can be handed to any
 * code that expects such a handler.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.user.v1.User
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.third_party.iab.openrtb.v2.BidRequest

class AdResponseLogger(
    private val owner: AdRequestDependencies,
    private val user: User,
    private val device: BidRequest.Device,
    private val listener: AdRequestCallback
) : (RequestAdResponse) -> Unit {

    override fun invoke(it: RequestAdResponse) {
        // Reading lazyPrivonorInfo.value makes that lazy value be created the first time a
        // response is logged. A null user.ext prints "null" for the external user id rather than
        // failing.
        Log.info(
            "Received ad: \nRequestID = ${it.request_id}, " +
                        "\nPlacementID = ${it.placement.id}, " +
                        "\nSessionID = ${owner.metadataRepository.lazyPrivonorInfo.value.id}, " +
                        "\nUserID = ${user.id}, " +
                        "\nExternalUserID = ${user.ext?.external_user_id}, " +
                        "\nDeviceID = ${device.ifa}, " +
                        "\nAuctionID = ${it.bid_response.id}, " +
                        "\nCampaignID = ${it.bid_response.cid}, " +
                        "\nCreativeID = ${it.bid_response.crid}\n"
        )
        Log.debug("Bidder: " + it.bid_response.bidder.name)
        // Forwarding comes last, so both log lines are written before any listener code runs.
        listener.onResponse(it)
    }


}
