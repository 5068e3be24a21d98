/*
 * Holds fullscreen ad view state: shown and closed flags, the current view state, a start and an
 * end point, and a view duration exposed as the timestamp. reset() reads saved values back from
 * the SavedStateHandle and keeps the current value for any key that is absent.
 */
package io.privonor.wave

import android.graphics.PointF
import androidx.lifecycle.SavedStateHandle

open class AdViewState(
    protected val savedStateHandle: SavedStateHandle,
) : TouchTracker {

    private var notifiedShown: Boolean = false
    private var notifiedClosed: Boolean = false
    protected var viewDuration: Long = 0
    private val format = MarkupType.MRAID
    final override var target: FullscreenState = AdStateEnded
    final override val startPoint = PointF()
    final override val endPoint = PointF()

    /** Restores the flags and the view state kept in [savedStateHandle]. */
    override fun reset() {
        // A missing key leaves the in-memory flag unchanged rather than clearing it.
        notifiedShown = savedStateHandle.get<Boolean>(NOTIFIED_SHOWN) ?: notifiedShown
        notifiedClosed = savedStateHandle.get<Boolean>(NOTIFIED_CLOSED) ?: notifiedClosed
        target = savedStateHandle.get<FullscreenState>(CURRENT_VIEW_STATE) ?: target
    }

    /**
     * Always MRAID, because the value is fixed at construction.
     */
    override val track: MarkupType
        get() = format
    final override var timestamp: Long
        get() = viewDuration
        set(value) {
            viewDuration = value
        }

    companion object {
        private const val CURRENT_VIEW_STATE = "currentViewState"
        private const val NOTIFIED_SHOWN = "notifiedShown"
        private const val NOTIFIED_CLOSED = "notifiedClosed"
    }
}
