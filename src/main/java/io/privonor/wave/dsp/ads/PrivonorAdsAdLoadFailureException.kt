package io.privonor.wave.dsp.ads

/**
 * Tells a [PrivonorAdsAdLoadListener] why an ad failed to load; the internal error is the cause.
 */
open class PrivonorAdsAdLoadFailureException(cause: Throwable) : Exception(cause)
