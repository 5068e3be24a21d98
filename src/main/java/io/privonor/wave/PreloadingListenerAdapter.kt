/*
 * Maps ResultListener callbacks onto a preloading mediation listener: onDismiss reports a loaded
 * ad, onResult reports a load failure wrapping the exception.
 */
package io.privonor.wave

import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadListener

class PreloadingListenerAdapter(private val listener: MediationAdLoadListener.Preloading) :
  ResultListener {

  override fun onDismiss() {
    listener.onAdLoaded()
  }

  override fun onResult(exception: ProcessingException) {
    val error = AdapterAdLoadFailureException(exception.message ?: "", exception)
    listener.onAdLoadFailed(error)
  }
}
