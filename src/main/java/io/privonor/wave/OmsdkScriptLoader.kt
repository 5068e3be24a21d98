/*
 * Reads the bundled OMSDK raw resource into a string paired with AdSourceType.Local, or returns
 * null after reporting the read failure. cachedOmsdk offers an atomic slot for such a pair.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import java.util.concurrent.atomic.AtomicReference

class OmsdkScriptLoader(
    applicationContext: Application,
    val httpCall: HttpClientHost,
    val sentry: AdEventListener3
) {
    val context: Context = applicationContext

    /**
     * AtomicReference lets threads share the script and its source type without locking.
     */
    val cachedOmsdk = AtomicReference<Pair<String, AdSourceType>>()

    /** Reads the bundled OMSDK script; returns null and reports the failure if it can't be read. */
    fun loadOmsdkScript(): Pair<String, AdSourceType>? =
        try {
            context.resources.openRawResource(R.raw.omsdk_v1).use { inputStream ->
                val data = ByteArray(inputStream.available())
                inputStream.read(data)
                String(data) to AdSourceType.Local
            }
        } catch (e: Exception) {
            Log.warn("tryOptional WARNING")
            // The failure goes to AppModule's reporter only once the module is initialized.
            // Otherwise an error log asks for initialization.
            if (AppModule.isInitialized()) {
                AppModule.sentryReport.report("TRY_OPTIONAL", e, LogLevel.WARNING, emptyMap())
            } else {
                Log.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        }
}
