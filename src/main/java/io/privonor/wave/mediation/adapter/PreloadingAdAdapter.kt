package io.privonor.wave.mediation.adapter

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener

/**
 * A fullscreen adapter that loads an ad ahead of its show.
 */
abstract class PreloadingAdAdapter(type: AdType) : Adapter(type) {
    abstract fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration,
        activity: Activity? = null,
        preparationCallback: MediationAdLoadListener.Preloading
    )

    abstract fun release(id: String)
}
