/*
 * Parses VAST XML and posts the result to cpuExecutor: the model goes to onSuccess, or the logged
 * exception goes to onError. Neither callback runs inside invoke.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel
import io.privonor.wave.threading.cpuExecutor

class VastParseTask(
    val parser: VastParser,
    val vastXml: String,
    val onSuccess: VastSuccessCallback,
    val onError: VastErrorHandler
) : () -> Unit {
    override fun invoke() {
        try {
            val vastModel = parser.parseVast(vastXml)
            cpuExecutor(
                VastModelCallback(
                    onSuccess,
                    vastModel
                )
            )
        } catch (e: Exception) {
            Logger.reportError(e)
            // The try also covers posting the success callback, so a failure while posting it also
            // reaches onError.
            cpuExecutor(
                ExceptionCallback(
                    onError,
                    e
                )
            )
        }
    }
}

typealias VastSuccessCallback = (VastModel) -> Unit
