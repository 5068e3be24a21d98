/*
 * Reports each ad-retrieval exception under a fixed key through the controller's sentryReport,
 * then hands that same exception to the wrapped callback.
 */
package io.privonor.wave

internal class BiddingRetrievalFailureHandler(
  private val controller: RequestContext,
  private val callback: (exception: Exception) -> Unit,
) : (Exception) -> Unit {
  override fun invoke(it: Exception) {
    controller.sentryReport.report("BIDDING_SDK_AD_RETRIEVAL_FAILURE", it)
    callback.invoke(it)
  }
}
