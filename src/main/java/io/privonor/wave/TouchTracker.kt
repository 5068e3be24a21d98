package io.privonor.wave

import android.graphics.PointF

/**
 * Describes one touch track: start and end points, a target and a timestamp.
 */
interface TouchTracker {
    val track: MarkupType

    val startPoint: PointF

    val endPoint: PointF

    var target: FullscreenState

    var timestamp: Long

    fun reset()
}
