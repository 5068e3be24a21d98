package io.privonor.wave

import io.privonor.wave.mediation.AdapterAdShowFailureException
import io.privonor.wave.sdk.PrivonorAdShowListener

/**
 * Сообщает слушателю показа об ошибке показа рекламы, если слушатель задан.
 */
internal class AdShowFailureNotifier(
    private val host: AdShowStateListener,
    private val showError: AdapterAdShowFailureException
) : () -> Unit {
    override fun invoke() {
        // The listener is read when invoked, not when constructed. If it is null, the error is
        // dropped.
        val listener: PrivonorAdShowListener? = host.showListener
        listener?.onError(showError)
    }
}
