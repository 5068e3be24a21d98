package io.privonor.wave

import android.view.View
import io.privonor.wave.dsp.domain.fullscreen.vast.ButtonAction

/**
 * Shows the [target] button of the fullscreen ad, hides the other controls and sets the button
 * icon for [iconType].
 */
internal class UpdateControlsAction (
    private val target: DismissType,
    private val views:FullscreenController,
    private val iconType:ButtonAction
) : () -> Unit {

    override fun invoke() {
        // The when must stay exhaustive over DismissType; only close and skip map to a button.
        val button = when (target) {
            DismissType.CLOSE -> views.binding.close
            DismissType.SKIP -> views.binding.skipVideo
        }
        with(views) {
            // Hide the countdown and both buttons, then show the target button
            binding.countdownClose.visibility = View.GONE
            binding.close.visibility = View.GONE
            binding.skipVideo.visibility = View.GONE
            // Set after the three hides, so exactly one control ends visible even though the
            // target was just hidden.
            button.visibility = View.VISIBLE
            if (!button.isEnabled) {
                button.isEnabled = true
            }
        }
        // The icon is chosen separately from target, so for example the skip button can show the
        // close icon.
        val iconRes = when (iconType) {
            ButtonAction.FAST_FORWARD -> R.drawable.ic_privonor_full_ad_fast_forward
            ButtonAction.SKIP -> R.drawable.ic_privonor_full_ad_skip
            ButtonAction.CLOSE -> R.drawable.ic_privonor_full_ad_close
        }
        button.setImageResource(iconRes)
    }
}
