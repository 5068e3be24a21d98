/*
 * VAST ad view state whose reset restores viewDuration from the saved "currentDuration" entry.
 */
package io.privonor.wave

import androidx.lifecycle.SavedStateHandle

class PlaybackStateViewModel(handle: SavedStateHandle) : AdViewState(handle) {
    override val track: MarkupType = MarkupType.VAST

    override fun reset() {
        super.reset()
        // With nothing saved, viewDuration keeps whatever super.reset() left.
        savedStateHandle.get<Long?>("currentDuration")?.let {
            viewDuration = it
        }
    }
}
