/*
 * Callback that shows the activity's about button when given true and removes it from the layout
 * (GONE) when given false.
 */
package io.privonor.wave

import android.view.View
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

class AboutButtonVisibilityAction(private val activity: WaveAdViewActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.bottomSheetBinding.buttonAbout
            .visibility = if (success) View.VISIBLE else View.GONE
    }
}
