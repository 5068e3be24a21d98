package io.privonor.wave

internal class BiddingRetrievalFailureHandler(
  private val controller: RequestContext,
  private val callback: (exception: Exception) -> Unit,
) : (exception: Exception) -> Unit {
  override fun invoke(it: Exception) {
    // Reported before the callback runs, so a throwing callback cannot skip the report.
    ErrorLogger.report(
        reporter = controller.sentryReport,
        func = "BIDDING_SDK_AD_RETRIEVAL_FAILURE",
        throwable = it,
    )
    callback.invoke(it)
  }
}
