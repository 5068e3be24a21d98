/*
 * Adapts ResultListener events to a preloading listener: onResult becomes a load failure and
 * onDismiss a successful load.
 */
package io.privonor.wave

import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadListener

/**
 * Forwards load results to a preloading listener.
 */
internal class PreloadingAdLoadCallback(private val listener: MediationAdLoadListener.Preloading) : ResultListener {
    override fun onResult(result: ProcessingException) {
        // A null message becomes an empty string; the original exception is kept as the cause.
        listener.onAdLoadFailed(AdapterAdLoadFailureException(result.message.orEmpty(), result))
    }

    override fun onDismiss() {
        listener.onAdLoaded()
    }
}
