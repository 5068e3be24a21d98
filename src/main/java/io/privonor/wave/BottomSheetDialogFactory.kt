/*
 * Creates a new BottomSheetDialog on each call, bound to the given WaveAdViewActivity and styled
 * with the SDK's bottom sheet theme.
 */
package io.privonor.wave

import com.google.android.material.bottomsheet.BottomSheetDialog
import io.privonor.wave.dsp.domain.fullscreen.show.ui.WaveAdViewActivity

internal class BottomSheetDialogFactory(activity: WaveAdViewActivity) : () -> BottomSheetDialog {
    private val activity = activity

    override fun invoke(): BottomSheetDialog = BottomSheetDialog(
        this.activity,
        R.style.PrivonorWaveBottomSheetDialogTheme,
    )
}
