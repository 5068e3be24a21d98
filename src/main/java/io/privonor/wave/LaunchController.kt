/*
 * Starts launch logging once, and only on Android O or newer. The started flag is set before the
 * version check, so on older releases a later start() call does nothing rather than registering
 * then. On newer releases the AdLoggerConfigHandler is handed to WaveLifecycle to run once the
 * lifecycle is ready.
 */
package io.privonor.wave

import android.os.Build
import io.privonor.wave.internal.WaveLifecycle

class LaunchController(
    val initialize: LifecycleReportHolder,
    val requestContext: ServiceRequestContext,
    val waveLifecycle: WaveLifecycle,
    val preferenceCache: JsonPreferenceCache,
    val sentryReport: AdEventListener3
) {
    var pendingLaunch: Pair<AdImpressionType, ImpressionData>? = null
    var started = false
    val lazyState = lazy(LoggerPreferenceReader(this))
    fun start() {
        if (started) return
        started = true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        waveLifecycle.doWhenReady(AdLoggerConfigHandler(this))
    }
}
