/*
 * Preload listener that acts on a load outcome at most once, because claim() lets only its first
 * caller through. A failure or a success records a state for the placement in the loader and then
 * calls loadAd again with a key built from the response.
 */
package io.privonor.wave

import io.privonor.wave.JsonPreferenceCache.Companion.putObject
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.threading.cpuExecutor

abstract class PreloadAdLoadListener(
) : MediationAdLoadListener.Preloading {

    var pending: Boolean = true

    /**
     * Reads and clears the flag under the instance lock, so when callbacks race, exactly one of
     * them sees true.
     */
    private fun claim(): Boolean = synchronized(this) {
        val wasPending = pending
        pending = false
        wasPending
    }

    init {
        cpuExecutor(
            60000L,
            f = AdLoadTimeoutAction(this)
        )
    }

    override fun onAdLoadFailed(exception: AdapterAdLoadFailureException) {
        if (!claim()) return
        // The cast requires the concrete subclass to also implement AdPreparationCallback;
        // otherwise it throws ClassCastException.
        with(this as AdPreparationCallback) {
            loader.placementStates[placementId] = FailedResult(
                "ERROR_HANDLE_LOAD_BY_ADAPTER",
                exception = exception,
                response = request.response
            )
            loader.loadAd(placementId, AdUtils.toKey(request.response))
        }
    }

    override fun onAdLoaded() {
        if (!claim()) return
        with(this as AdPreparationCallback) {
            // Stored under the placement id joined with RETRIEVED_AD by an underscore.
            loader.sharedPref.putObject(
                RetrievedAd::class.java as Class<Any>,
                request,
                arrayOf(placementId, "RETRIEVED_AD").joinToString("_")
            )
            loader.placementStates[placementId] = ReadyState(request)
            loader.loadAd(placementId, AdUtils.toKey(request.response))
        }
    }

}
