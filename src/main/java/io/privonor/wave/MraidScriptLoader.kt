/*
 * Builds a JavaScript snippet that injects the bundled MRAID script into the page head, unless a
 * mraid object already exists. The raw resource is stripped of indentation and comment lines, URL
 * encoded, then Base64 encoded, so it fits inside a single-quoted JS string. The page undoes this
 * with atob and then decodeURIComponent. Any failure returns null after a warning report, or after
 * an init reminder in the log if WaveContext is not initialized yet.
 */
package io.privonor.wave

import android.content.Context
import android.util.Base64
import java.net.URLEncoder

object MraidScriptLoader {

    @JvmStatic
    fun buildMraidScript(context: Context): String? {
        return try {
            // URLEncoder turns spaces into '+', which decodeURIComponent would leave as is, so
            // they are swapped for %20 next. A literal plus in the source is already encoded as
            // %2B.
            val encode = URLEncoder.encode(context.readMraidSource(), "UTF-8")
            val mraidAsBase64Src: String = Base64.encodeToString(
                encode.replace("+", "%20").toByteArray(), Base64.NO_WRAP
            )

            "(function() { \n" +
                    "if(\"undefined\" != typeof mraid) return; \n" +
                    "var parent = document.getElementsByTagName('head').item(0); \n" +
                    "var script = document.createElement('script'); \n" +
                    "script.type = 'text/javascript'; \n" +
                    "script.innerHTML = decodeURIComponent(window.atob('$mraidAsBase64Src')); \n" +
                    "parent.appendChild(script); \n" +
                    "})()"
        } catch (e: Exception) {
            WaveLogger.debug("tryOptional WARNING")
            if (WaveContext.isInitialized()) {
                WaveContext.errorReporter.report("TRY_OPTIONAL", e, ReportSeverity.WARNING, emptyMap())
            } else {
                WaveLogger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        }
    }

    @JvmStatic
    fun Context.readMraidSource(): String {
        return resources.openRawResource(R.raw.mraid).use { stream ->
            val buffer = ByteArray(stream.available())
            stream.read(buffer)
            String(buffer)
                .replace(Regex("(?m)^\\s+"), "")
                .replace(Regex("(?m)^//.*(?=\\n)"), "")
        }
    }
}
