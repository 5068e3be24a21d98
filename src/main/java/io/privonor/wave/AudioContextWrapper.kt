package io.privonor.wave

import android.content.Context
import android.content.ContextWrapper

// Hands out the audio service of the application context instead of the wrapped one
class AudioContextWrapper(base: Context) : ContextWrapper(base) {
  override fun getSystemService(name: String): Any? = when (name) {
    // The !! throws if the application context has no audio service. Other names are resolved by
    // the wrapped context.
    Context.AUDIO_SERVICE -> applicationContext.getSystemService(name)!!
    else -> super.getSystemService(name)
  }
}
