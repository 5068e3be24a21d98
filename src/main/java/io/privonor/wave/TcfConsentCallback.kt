/*
 * Passes a non-null error, cast to `String`, to `DialogHelper.show`; a null error does nothing.
 */
package io.privonor.wave

import io.privonor.wave.tcf.ui.TCFActivity

internal class TcfConsentCallback(
    private val activity: TCFActivity,
) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        if (error != null) {
            DialogHelper.show(activity, error as String)
        }
    }
}
