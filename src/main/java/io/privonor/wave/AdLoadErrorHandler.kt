package io.privonor.wave

import io.privonor.wave.dsp.ads.PrivonorAdsAdLoadListener
import io.privonor.wave.threading.uiExecutor

/** A failed GetAdm call reaches the load listener on the UI executor. */
internal class AdLoadErrorHandler(private val listener: PrivonorAdsAdLoadListener) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        uiExecutor(AdLoadFailureCallback2(listener, error))
    }
}
