/*
 * Reports to the shared error reporter that a WebView's render process is gone, with a reason text
 * built from the detail.
 */
package io.privonor.wave

import android.os.Build
import android.webkit.RenderProcessGoneDetail

internal class RenderProcessGoneReporter(
    private val detail: RenderProcessGoneDetail?,
) : () -> Unit {
    override fun invoke() {
        val reason = rendererPriorityExitAsString
        WaveContext.errorReporterLazy.report(
            "WEBVIEW_RENDER_PROCESS_GONE",
            PrivonorException("webview Render process is gone with reason: $reason"),
        )
    }

    /**
     * On API 26 and above the text holds didCrash and rendererPriorityAtExit, each shown as null
     * when detail is null; below that level a fixed memory message is used.
     */
    private val rendererPriorityExitAsString: String
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                "crashed? ${detail?.didCrash()} with priorityAt ${detail?.rendererPriorityAtExit()}"
            } else {
                "system ran out of memory"
            }
}
