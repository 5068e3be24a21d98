/*
 * Handles one pending billing request whose resend failed. It logs the error, keeps a per-auction
 * attempt count in shared preferences, and then either drops the request or queues it for another
 * try. Instances share one retry set and one countdown counter, so the last callback to finish
 * saves the retry set and marks the store uninitialized.
 */
package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.repo.BillingRepository
import kotlin.jvm.internal.Ref

class PendingBurlRetry(
  private val pendingRequest: BillingRepository.PendingRequestInfo,
  private val adManager: BillingRequestStore,
  private val retrySet: LinkedHashSet<BillingRepository.PendingRequestInfo>,
  private val remainingCounter : Ref.IntRef) : (Exception) -> Unit {
  override fun invoke(e: Exception) {
    val tracking = pendingRequest.request.tracking
    val auctionId = tracking.auction.id
    val sp = adManager.sharedPref
    val retries = sp.getPreferences().getInt(auctionId, 0)
    adManager.sentryReport.logError(
      "FAIL_PENDING_BURL",
      e,
      null as RequestAdResponse?,
      mapOf(
        "retry" to "$retries",
        "placement.id" to (tracking?.placement?.id ?: ""),
        "placement.type" to (tracking?.placement?.type?.name ?: ""),
        "bidder.name" to tracking.auction.bidder_name,
        "res.auctionId" to auctionId
      )
    )
    // After the third failed attempt the request is dropped instead of retried.
    if (retries + 1 >= 3) {
      sp.removeKeys(auctionId)
    } else {
      sp.putValue(retries + 1, auctionId)
      retrySet.add(pendingRequest)
    }
    // This reaches zero only after the callback for every pending request has run.
    remainingCounter.element --
    if (remainingCounter.element == 0) {
      BillingRequestStore.savePendingRequests(adManager, retrySet)
      adManager.initialized = false
    }
  }
}
