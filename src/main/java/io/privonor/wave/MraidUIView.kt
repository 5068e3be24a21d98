/*
 * Drives a fullscreen ad screen built around the MRAID engine's web view. hideUi attaches that web
 * view, building it first when it is missing, and wires one MraidViewHandler in as both the
 * engine's ad state and the navigation listener. showState acts on main, end-card and other
 * states, and transformState picks the state that follows. Touch handling records the last
 * touch-up point and the close button's screen position in the view model's state handler. resetUi
 * pushes the display size and the web view's size into the MRAID page.
 */
package io.privonor.wave

import android.graphics.Color
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.webkit.WebViewClient
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.InstallPromptModel
import io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.widget.CountDownView
import io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.ioExecutor

/**
 * Registers itself as the touch listener on its controls and on the web view, so touch coordinates
 * reach the state handler.
 */
open class MraidUIView(
    viewModel: AdViewModel,
    binding: AdViewBinding,
    val mraidEngine: NetworkClient,
    val omPrivonor: OmSessionManager
) : FullscreenController(viewModel, binding), View.OnTouchListener {

    /**
     * Builds a web view only when an MRAID ad is cached under the current ad id and the engine has
     * none; otherwise it reuses the engine's existing web view.
     */
    override fun hideUi() {
        Logger2.b("MraidUIView#prepareMainState: loading MRaid View")

        // An earlier ad screen released the one web view: it is made anew with this ad's page.
        val mraid = viewModel.adsHolder.cache[viewModel.adId] as? FullscreenAd.MRAID
        if (mraid != null && mraidEngine.webView == null) {
            mraidEngine.isLoading = true
            // The page load is handed to ioExecutor as an HtmlLoadTask carrying the ad markup, OM
            // flag and payload identifier.
            WebViewClientSetup(mraidEngine, null, false, { ioExecutor(HtmlLoadTask(mraid.adm, mraidEngine, mraid.isOmEnabled, mraid.payloadIdentifier)) }, {}).invoke()
        }
        val mraidViewHandler = MraidViewHandler(
            viewModel,
            mraidEngine,
            omPrivonor
        )
        // The same handler serves as ad state and navigation listener. showState's MainState
        // branch later casts adState back to MraidViewHandler.
        mraidEngine.adState = mraidViewHandler
        // With no web view, the safe call skips installing the client.
        mraidEngine.webView?.webViewClient = PrivonorWebViewClient(
            navigationListener = mraidViewHandler,
            engine = mraidEngine
        )
        mraidEngine.attachTo(binding.adContainer)

        attachTouchListeners()
    }

    /**
     * Switches the target to EndCardState and pauses the engine before swapping controls. For a
     * VAST ad, it uses the video frame at the state handler's timestamp as a poster.
     */
    fun showEndCard() {
        viewModel.stateHandler.target = EndCardState
        mraidEngine.pause()
        binding.installPrompt.visibility = View.VISIBLE
        // Hide main-state controls.
        binding.close.visibility = View.INVISIBLE
        binding.skipVideo.visibility = View.INVISIBLE
        // With no current ad, no poster is attempted.
        viewModel.currentAd.get()?.let { ad ->
            if (ad is FullscreenAd.Vast) {
                binding.videoPlayer.getVideoUri()?.let { uri ->
                    val bitmap = VideoFrameExtractor.extractFrame(
                        uri,
                        viewModel.stateHandler.timestamp.toInt()
                    )
                    // When a frame is extracted, the poster image takes the place of both the web
                    // view and the video player.
                    bitmap?.let {
                        binding.posterImage.setImageBitmap(bitmap)
                        binding.posterImage.visibility = View.VISIBLE
                        mraidEngine.webView?.visibility = View.GONE
                        binding.videoPlayer.visibility = View.GONE
                    }
                    // A VideoDownloadTask for the same URI is queued on cpuExecutor only when no
                    // frame could be extracted.
                    bitmap ?: cpuExecutor(VideoDownloadTask(this, uri))
                }
            }
        }

        // This will show a close-icon after 5 seconds of the end-card
        transitionButton(DismissAction.CLOSE, ButtonAction.CLOSE, 5000L)
    }

    override fun showState(state: FullscreenState) {
        when (state) {
            is MainState -> {
                Logger2.b("MraidUIView#showMain: showing main view (MRAID)")
                viewModel.stateHandler.target = MainState

                viewModel.currentAd.get()?.let { ad ->
                    if (ad is FullscreenAd.MRAID && !mraidEngine.isPaused && mraidEngine.isReady) {
                        mraidEngine.isPaused = true
                        val handler =
                            (mraidEngine.adState as MraidViewHandler?)
                        handler?.onPageFinished()
                    }
                }

                transitionButton(DismissAction.CLOSE, ButtonAction.CLOSE, 10000L)
            }

            EndCardState -> {
                showEndCard()
            }

            else -> {
                // Any state other than main or end card runs the post-ad tasks.
                viewModel.runPostAdTasks()
            }
        }
    }

    /**
     * The prompt stays INVISIBLE until showEndCard reveals it. JavaScript and file access are
     * enabled so the downloaded local template and its scripts can run.
     */
    final override fun showInstallPrompt(installPrompt: InstallPromptModel) {
        binding.installPrompt.visibility = View.INVISIBLE
        binding.installPrompt.settings.apply {
            javaScriptEnabled = true
        }
        binding.installPrompt.apply {
            isClickable = false
            settings.allowFileAccess = true
            isScrollContainer = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            // Set background to transparent
            setBackgroundColor(Color.TRANSPARENT)

            // A plain WebViewClient keeps link loads inside this web view instead of handing them
            // to another app.
            webViewClient = WebViewClient()
            webChromeClient = SilentChromeClient()
        }
        // The template calls back through the name "Privonor", so that string must match the page's
        // scripts.
        binding.installPrompt.addJavascriptInterface(
            JavascriptClickBridge(viewModel),
            "Privonor"
        )

        // params is appended with no separator added, so it must carry its own leading '?' or '#'.
        val url = "file:///${installPrompt.downloadedTemplatePath}" +
                installPrompt.params
        binding.installPrompt.loadUrl(url)
    }

    /**
     * Sets the "screen" rect to the full display size from (0, 0), then sends the web view's own
     * size to the page.
     */
    final override fun resetUi() {
        // Update the screen rect
        viewModel.application.resources.displayMetrics.run {
            viewModel.lazyHelper.value.updateRect(
                "screen",
                0,
                0,
                widthPixels,
                heightPixels
            )
        }

        mraidEngine.webView?.let { webView ->
            val updateScreenMetrics = { view: WebView, sized: DisplayMetrics ->
                MraidScreenMetricsUpdater(this, webView).invoke(view, sized)
                view.evaluateJavascript(
                    """
                    (function() {
                        var event = new Event('screenMetricsChanged');
                        window.dispatchEvent(event);
                    })();
                    """.trimIndent(),
                    null
                )
            }
            // Use the WebView's size, or wait until it has been laid out
            var screenWidth = webView.width
            var screenHeight = webView.height

            val metrics = DisplayMetrics()
            // Because this is an OR, a view that is 0 wide but 800 tall still counts as laid out,
            // and gets metrics at once with width 0.
            if (screenWidth > 0 || screenHeight > 0) {
                metrics.widthPixels = screenWidth
                metrics.heightPixels = screenHeight
                updateScreenMetrics.invoke(webView, metrics)
            } else {
                // Otherwise the metrics wait for the first pre-draw, when the view has a size.
                webView.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            // The listener removes itself first so it fires only once, and it
                            // returns true so the draw goes ahead.
                            webView.viewTreeObserver.removeOnPreDrawListener(this)
                            screenWidth = webView.width
                            screenHeight = webView.height
                            metrics.widthPixels = screenWidth
                            metrics.heightPixels = screenHeight
                            updateScreenMetrics.invoke(webView, metrics)
                            return true
                        }
                    }
                )
            }
        }
    }

    override fun transformState(currentState: FullscreenState): FullscreenState {
        // For example, closing MainState with a creative present gives EndCardState, and closing
        // EndCardState gives AdStateEnded.
        return when (currentState) {
            // Closing the main state leads to the end-card if the view model has one to show.
            is MainState -> {
                if (viewModel.hasCreative()) {
                    EndCardState
                } else {
                    AdStateEnded
                }
            }

            else -> AdStateEnded
        }
    }

    final override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Only touch-up events are recorded; a null event is ignored.
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            // A touch on the countdown view refreshes the stored close-button location.
            if (v is CountDownView) {
                storeCloseButtonLocation(v)
            }
            viewModel.stateHandler.startPoint.set(
                event.rawX,
                event.rawY
            )
        }

        // Returning false leaves the touch unconsumed, so the views still handle their own clicks.
        return false
    }

    open fun attachTouchListeners() {
        listOf(
            binding.countdownClose,
            binding.skipVideo,
            binding.close,
            binding.installPrompt
        ).forEach { it.setOnTouchListener(this) }

        // Posted so that the location is read after the view has been laid out, not at zero before
        // layout.
        binding.countdownClose.post { storeCloseButtonLocation(binding.countdownClose) }

        mraidEngine.webView?.setOnTouchListener(this)
    }

    /**
     * Stores the view's top-left screen corner as endPoint, alongside the startPoint that onTouch
     * records.
     */
    private fun storeCloseButtonLocation(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        viewModel.stateHandler.endPoint.set(
            PointF(location[0].toFloat(), location[1].toFloat())
        )
    }
}
