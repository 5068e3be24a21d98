/*
 * Reports an UNABLE_TO_LAUNCH_URL error with the URL as an extra, plus the tracking parameters of
 * the current ad when one is set.
 */
package io.privonor.wave

internal class UrlLaunchErrorReporter(
    private val context: AdViewModel,
    private val url: String?,
) : () -> Unit {
    override fun invoke() {
        context.report(
            "UNABLE_TO_LAUNCH_URL",
            error = PrivonorException("Unable to launch url"),
            extras = mutableMapOf("privonor.url" to url).apply {
                (context.currentAd.get() as BidContext?)?.trackingParams()
                    ?.let { putAll(it) }
            },
        )
    }
}
