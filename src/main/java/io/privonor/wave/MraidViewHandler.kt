/*
 * Handles the WebView's callbacks for an ad page. When the page finishes loading, it sets up the
 * privonorBridge MRAID state, fires the impression, and pauses the engine for VAST ads. URIs with
 * the mraid scheme are matched to a command, acted on, and then acknowledged back to the page.
 * Other URIs count as companion clicks for VAST or as clicks for MRAID. When the renderer process
 * dies, a reason is built and handed to a task on cpuExecutor.
 */
package io.privonor.wave

import android.net.Uri
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.threading.cpuExecutor

class MraidViewHandler(
    val viewModel: AdViewModel,
    val mraidEngine: NetworkClient,
    val omPrivonor: OmSessionManager
): WebViewEventHandler {

    override fun onPageFinished() {
        WaveLogger.log("MraidViewHandler#onPageFinished: is called")
        cpuExecutor(MraidUiExecutorAction(this))
        // Call methods on privonorBridge object to initialize MRAID environment.
        mraidEngine.evaluateJavascript("privonorBridge.setIsViewable(true)")
        mraidEngine.evaluateJavascript("privonorBridge.setState('" + MraidState.DEFAULT.toJsString() + "')")
        mraidEngine.evaluateJavascript("privonorBridge.setSupports(false, false, false, false, false)")
        val markupType = viewModel.stateHandler.track
        // The consent action runs only for MRAID markup and only when a current ad exists.
        if (markupType == MarkupType.MRAID) {
            viewModel.currentAd.get()?.let { ad ->
                cpuExecutor(ConsentActionLambda(ad, viewModel))
            }
        }
        // Setting the impression value on every page finish means each load emits an impression.
        viewModel.impressionEvent.setValue(null)
        // The engine is paused for VAST ads, which stop here after setup.
        if (viewModel.currentAd.get() is FullscreenAd.Vast) {
            mraidEngine.pause()
        }
    }

    override fun onRenderProcessGone(detail: RenderProcessGoneDetail?) {
        WaveLogger.log("onRenderProcessGone: detail: $detail")

        // RenderProcessGoneDetail's crash and priority data is only read from API 26 (O) up. Older
        // versions use a fixed out-of-memory text.
        val reason = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val crashed = detail?.didCrash()
            val rendererPriorityAtExit = detail?.rendererPriorityAtExit()
            "crashed? $crashed with priorityAt $rendererPriorityAtExit"
        } else {
            "system ran out of memory"
        }
        cpuExecutor(RenderProcessGoneTask(viewModel, reason))
    }

    override fun handleUri(uri: Uri?) {
        if (uri == null) return
        when (uri.scheme) {
            "mraid" -> {
                val method = uri.host
                val mraidCommand = MraidCommand.values().find { it.method == method } ?: MraidCommand.UNKNOWN

                when (mraidCommand) {
                    MraidCommand.CLOSE -> {
                        // The full command URI serves as the only tracking URL sent with the CLOSE
                        // request.
                        val backTrackEventsUrls = listOf(uri.toString())
                        viewModel.currentAd.get()?.let { fullscreenAd ->
                            val clickExtras = viewModel.buildClickExtras(null)
                            cpuExecutor(RequestAction(
                                viewModel,
                                fullscreenAd,
                                backTrackEventsUrls,
                                "CLOSE",
                                clickExtras
                            ))
                        }
                        // closeAd runs even when no current ad exists, so the CLOSE tracking is
                        // skipped but the ad still closes.
                        viewModel.closeAd()
                    }
                    MraidCommand.OPEN -> {
                        val params = UriUtils.getQueryParameters(uri)
                        // The url query parameter may be absent, in which case handleClick gets
                        // null as its target.
                        val url = params["url"] as String?
                        val trackingUrls = listOf(uri.toString())
                        viewModel.handleClick(null, trackingUrls, url)
                    }
                    MraidCommand.EXPAND,
                    MraidCommand.RESIZE,
                    MraidCommand.PLAY_VIDEO,
                    MraidCommand.STORE_PICTURE,
                    MraidCommand.SET_ORIENTATION_PROPERTIES,
                    MraidCommand.UNKNOWN -> {
                        WaveLogger.log("MraidViewHandler#invokeMraidMethod: mraid method: $mraidCommand is not supported yet")
                    }
                    else -> {}
                }
                // Every mraid URI, supported or not, ends with nativeCallComplete for its method,
                // so the page is told the call was handled.
                mraidEngine.evaluateJavascript("window.privonorBridge.nativeCallComplete('" + mraidCommand.method + "')")
            }
            else -> {
                val path = uri.path
                // For other schemes, the path is treated as a companion click for VAST, or as both
                // the tracking URL and the target for MRAID. Any other markup type ignores it.
                when (viewModel.stateHandler.track) {
                    MarkupType.VAST -> {
                        viewModel.trackCompanionClick(path)
                    }
                    MarkupType.MRAID -> {
                        if (path != null) {
                            viewModel.handleClick(null, listOf(path), path)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
