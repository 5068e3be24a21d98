/*
 * Returns the activity intent's cmp.layer extra, or 1 when it is absent.
 */
package io.privonor.wave

import io.privonor.wave.tcf.ui.TCFActivity

internal class CmpLayerProvider(private val activity: TCFActivity) : () -> Int {
    override fun invoke(): Int = activity.intent.getIntExtra("cmp.layer", 1)
}
