/*
 * Logs a render-process-gone error with its reason and the current ad's tracking parameters, or
 * empty parameters when there is no current ad.
 */
package io.privonor.wave

internal class RenderProcessGoneReporter2(
    private val owner: AdViewModel,
    private val reason: String
) : Function0<Unit> by ({
    owner.logError(
        "WEBVIEW_RENDER_PROCESS_GONE",
        ErrorInfo("Webview Render process is gone with reason: $reason"),
        LogLevel.ERROR,
        owner.currentAd.get()?.trackingParams().orEmpty()
    )
})

internal typealias RenderProcessGoneTask = RenderProcessGoneReporter2
