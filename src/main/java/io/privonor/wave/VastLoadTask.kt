/*
 * Runs as a no-argument task built from raw HTML, a WebViewController, an OMID flag and a
 * placement id; HtmlLoadTask names the same class. Jsoup does parsing and fetching, the controller
 * supplies redirect resolution and the cached OMID script, and the finished markup leaves only
 * through a MraidHtmlLoader queued on the UI executor.
 */
package io.privonor.wave

import android.webkit.URLUtil
import com.iab.omid.library.adjoeio.ScriptInjector
import io.privonor.wave.threading.uiExecutor
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

internal class VastLoadTask(
    val html: String,
    val engine: WebViewController,
    val shouldInjectScript: Boolean,
    val placementId: String
) : () -> Unit {

        /**
         * Parses the markup. If it holds an "privonor-mraid-wrapper" element, the URL in that
         * element's content is resolved and the fetched page replaces the document. An mraid.js
         * tag is then ensured, OMID script is optionally injected, and the result is loaded.
         */
        override fun invoke() {
            var document: Document = Jsoup.parse(html)

            val mraidScriptTag = document.getElementById("privonor-mraid-wrapper")
            // continuation is Unit when the wrapper page was handled, null when there is no
            // wrapper or the fetch threw; only null triggers the fallback below. A non-network URL
            // still yields Unit, so the parsed markup is kept without the mraid.js check.
            val continuation = mraidScriptTag?.let {
                    srcTag ->
                val src = srcTag.attr("content")
                return@let try {
                    val webViewUrl = engine.parseRedirectUrl(src) ?: ""
                    if (URLUtil.isNetworkUrl(webViewUrl)) {
                        // The fetch waits up to 60,000 ms and reads at most 5,242,880 bytes (5
                        // MiB) of body.
                        document =
                            Jsoup.connect(webViewUrl).header("Accept-Encoding", "gzip").timeout(60_000)
                                .maxBodySize(5_242_880)
                                .get()
                        val internalMraidTags = document.getElementsByAttributeValueContaining("src", "mraid.js")

                        if (internalMraidTags.isEmpty()) {
                            document.head().prepend("""<script id="privonor-mraid-js" type="text/javascript" src="mraid.js"></script>""")
                        }
                    }
                    Unit
                } catch (e: Exception) {
                    Logger.w("tryOptional WARNING", android.util.Log.INFO)
                    if (WaveContext.isInitialized()) {
                        WaveContext.errorReport.value.report("TRY_OPTIONAL", e, ErrorLevel.WARNING, emptyMap())
                    } else {
                        Logger.e("Please make sure you call PrivonorWave.initialize(applicationContext);")
                    }
                    // document is reassigned only after get() returns, so on failure it still
                    // holds the original parse.
                    null
                }
            }
            if (continuation == null) {
                val internalMraidTags = document.getElementsByAttributeValueContaining("src", "mraid.js")
                if (internalMraidTags.isEmpty()) {
                    Logger.d("MraidEngine#preloadData: injecting mraidJs tag")
                    document.head().prepend("""<script id="privonor-mraid-js" type="text/javascript" src="mraid.js"></script>""")
                }
            }
            val html = if (shouldInjectScript) {
                val htmlWithJson = document.html()
                // When no OMID script is cached, the HTML is used without injection.
                val omidJavascript = engine.jsProvider.cachedOmsdk.get()?.first
                val injectedHtml = omidJavascript?.let { ScriptInjector.injectScriptContentIntoHtml(it, htmlWithJson) }
                injectedHtml ?: htmlWithJson
            } else {
                document.html()
            }

            uiExecutor(MraidHtmlLoader(engine, placementId, html))
        }
    }

internal typealias HtmlLoadTask = VastLoadTask
