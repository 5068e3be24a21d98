/*
 * Inflates the vast_player_count_down layout into this frame and keeps its progress bar and text
 * view, so callers can drive the countdown through these two fields.
 */
package io.privonor.wave.dsp.domain.fullscreen.show.ui.adview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import io.privonor.wave.R

/**
 * The countdown shown before the close button: a progress bar and its text from
 * vast_player_count_down.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var progressBar: ProgressBar? = null
    var timerText: TextView? = null

    init {
        // Passing true attaches the inflated views as children of this frame, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.vast_player_count_down, this, true)
        progressBar = findViewById(R.id.view_progress_bar)
        timerText = findViewById(R.id.view_progress_text)
    }
}
