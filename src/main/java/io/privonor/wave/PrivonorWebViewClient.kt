/*
 * Web view client for an ad engine that ensures the MRAID script is present in the page, either by
 * serving mraid.js from a raw resource or by injecting the script when the page finishes loading.
 * engine.isLoading records that the script is present, so shouldInterceptRequest and
 * onPageFinished together supply it at most once. When a navigation listener is given, it takes
 * over URL loads and render-process crashes. Otherwise the default WebView handling applies, and
 * crashes go to a background reporter.
 */
package io.privonor.wave

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import io.privonor.wave.threading.cpuExecutor

internal class PrivonorWebViewClient(
    private val navigationListener: WebViewEventListener?,
    private val engine: NetworkClient
): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Marks the engine open and ready before the finish action runs, so the action sees the
        // current state.
        engine.isClosed = false
        engine.isReady = true
        val action = PageFinishAction(
            engine,
            navigationListener,
            url
        )

        // Inject the MRAID script once, unless it was already served as mraid.js
        if (!engine.isLoading) {
            // The script is built only once and cached in lastUrl, which later injections reuse.
            if (engine.lastUrl.isEmpty()) {
                engine.lastUrl = engine.lazyTemplate.value.buildMraidScript(engine.context)
                    .orEmpty()
            }
            engine.evaluateJavascript(engine.lastUrl)
            engine.isLoading = true
            // In this branch the action runs only after the script has been handed to
            // evaluateJavascript.
            action()
        } else {
            action()
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // Without a listener, HTTP errors are ignored entirely; super is not called in either
        // case.
        if (navigationListener != null) {
            Log.d("onReceivedHttpError: request: $request and error: $errorResponse")
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        when {
            navigationListener == null -> {
                if (AppModule.isInitialized) {
                    cpuExecutor(RenderProcessGoneReporter(detail))
                } else {
                    Log.w("Please make sure you call PrivonorWave.initialize(applicationContext);")
                }
            }

            else -> {
                navigationListener.onRenderProcessGone(detail)
            }
        }

        // Returning true tells WebView the app has handled the crash, so the app process is not
        // killed.
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        Log.d("PrivonorWebViewClient#shouldInterceptRequest: url: ${request?.url}")
        val pathSegment = request?.url?.lastPathSegment
        return when {
            "mraid.js" == pathSegment -> {
                val mraidFile = engine.lazyTemplate.value.run {
                    val context = engine.context
                    context.resources.openRawResource(R.raw.mraid)
                }
                val response = WebResourceResponse("text/javascript", "UTF-8", mraidFile)
                // Setting this flag makes onPageFinished skip injection, because the page already
                // has the script.
                engine.isLoading = true
                response
            }
            else -> {
                if (navigationListener != null) {
                    Log.d("MraidViewHandler#shouldInterceptRequest: url: ${request?.url} method: ${request?.method}")
                }
                // The default implementation returns null, which lets WebView fetch the resource
                // itself.
                super.shouldInterceptRequest(view, request)
            }
        }
    }

    /**
     * With a listener, returning true stops WebView from loading the URL and leaves navigation to
     * the listener.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Log.d("PrivonorWebViewClient#shouldOverrideUrlLoading: url: ${request?.url}")

        return when (navigationListener) {
            null -> super.shouldOverrideUrlLoading(view, request)
            else -> {
                navigationListener.handleUri(request?.url)
                true
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Null or empty URLs always get default handling, even when a listener is present.
        if (url.isNullOrEmpty()) return super.shouldOverrideUrlLoading(view, url)

        return when (navigationListener) {
            null -> super.shouldOverrideUrlLoading(view, url)
            else -> {
                navigationListener.handleUri(Uri.parse(url))
                true
            }
        }
    }
}

/** The fullscreen web view's client, as WebViewClientSetup names it. */
internal typealias AdWebViewClient = PrivonorWebViewClient
