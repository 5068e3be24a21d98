/*
 * Holds at most one impression data listener, and registers one shared forwarder with PrivonorWave
 * while that listener is set.
 */
package io.privonor.programmatic.sdk

import io.privonor.wave.ImpressionDataForwarder
import io.privonor.wave.sdk.PrivonorWave

import kotlin.jvm.JvmStatic

internal object PrivonorProgrammatic {

    private val waveListener = ImpressionDataForwarder()

    @JvmStatic
    internal fun addAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        // Adding replaces any earlier listener.
        _listener = listener
        PrivonorWave.addAdImpressionDataListener(waveListener)
    }

    @JvmStatic
    internal fun removeAdImpressionDataListener(listener: PrivonorImpressionDataListener) {
        // This is an identity check, so removing any listener other than the current one changes
        // nothing and leaves the forwarder registered.
        if (_listener !== listener) return
        _listener = null
        PrivonorWave.removeAdImpressionDataListener(waveListener)
    }

    @JvmField
    var _listener: PrivonorImpressionDataListener? = null
}
