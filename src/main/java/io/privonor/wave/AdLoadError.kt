package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadFailureException

/** The bid's ad type is not the one that was asked for. */
internal object AdLoadError :
    PrivonorAdsAdLoadFailureException(ProcessingException("The ad response is not of the requested ad type"))
