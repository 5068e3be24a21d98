/*
 * Wraps any throwable as an ad load failure exception, keeping it as the cause.
 */
package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException

internal class AdLoadWrappedException(cause: Throwable) : PrivonorAdsAdLoadFailureException(cause)
