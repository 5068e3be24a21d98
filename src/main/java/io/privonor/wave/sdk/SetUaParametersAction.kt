/*
 * Hands the user acquisition parameters straight to the config store's saveUaParameters.
 */
package io.privonor.wave.sdk

import io.privonor.wave.WaveContext

class SetUaParametersAction(private val context: WaveContext, private val parameters: UserAcquisitionParameters) : () -> Unit {

    override fun invoke() {
        context.sdkConfigStore.value.saveUaParameters(parameters)
    }
}
