/*
 * Reports a URL that failed to launch to the SDK's sentry, with the url plus the bid context's
 * tracking params as extras; on a key clash the params win.
 */
package io.privonor.wave

class UrlLaunchFailureAction(
    private val extraParamsProvider: BidContext,
    private val sdkContext: SdkContext,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        sdkContext.sentry.report(
            "UNABLE_TO_LAUNCH_URL",
            MessageException("Unable to launch url"),
            extras = mapOf("privonor.url" to url) + extraParamsProvider.trackingParams()
        )
    }
}
