package io.privonor.wave

import io.privonor.wave.tcf.ui.TCFActivity

internal class TcfConsentCallback(
    private val activity: TCFActivity,
) : (String?) -> Unit {

    /**
     * A null error shows nothing; any non-null message, even an empty one, opens a dialog.
     */
    override fun invoke(error: String?) {
        if (error != null) {
            DialogHelper.show(activity, error)
        }
    }
}
