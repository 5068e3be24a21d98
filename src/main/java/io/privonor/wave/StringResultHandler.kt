/*
 * Posts a non-null string result as a click tracking event; on null, schedules
 * ClearConsentFlagAction on the UI executor.
 */
package io.privonor.wave

import io.privonor.wave.threading.uiExecutor

internal class StringResultHandler(private val viewModel: AdViewModel) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val result = res as String?
        if (result != null) {
            viewModel.clickTrackingEvent.postValue(result)
        } else null ?: uiExecutor(ClearConsentFlagAction(viewModel))
    }
}
