/*
 * Handles a finished page load. It fires the bridge ready event while loading, then notifies the
 * listener unless the previous load was paused.
 */
package io.privonor.wave

internal class PageFinishAction(
    private val engine: NetworkClient,
    private val pageFinishListener: PageFinishListener?,
    url: String?,
) : () -> Unit {
    override fun invoke() {
        // trigger the engine ready event
        val shouldReady = engine.isLoading
        if (shouldReady) {
            // Touches the lazy template so it is created before the script runs.
            engine.lazyTemplate.value
            engine.evaluateJavascript("privonorBridge.notifyReadyEvent();")
        }
        val isPausedPageLoad = engine.isPaused
        engine.isPaused = pageFinishListener != null
        if (!isPausedPageLoad) {
            Logger2.debug("MraidEngine#handleOnPageFinish: calling client for pageFinished")
            pageFinishListener?.onPageFinished()
        }

    }
}
