/*
 * Reports a load error to the banner of the adapter, which must be a MediationBannerAdapter. The
 * error arrives as an AdapterAdLoadFailureException that wraps a ConfigurationException carrying
 * the error's message, or an empty message when it has none.
 */
package io.privonor.wave

import io.privonor.wave.mediation.AdapterAdLoadFailureException

internal class AdLoadFailureHandler(
    private val adapter: AdEventListener,
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        val exception = ConfigurationException(
            error.message ?: "",
        )
        (adapter as MediationBannerAdapter).banner.onAdLoadFailed(
            AdapterAdLoadFailureException(
                errorMessage = exception.message.orEmpty(),
                errorWrapped = exception,
            )
        )
    }
}
