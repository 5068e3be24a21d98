/*
 * Base for banner adapters: it fixes the ad type to BANNER, loads with the banner configuration
 * and a required activity, and releases a banner by id through destroy.
 */
package io.privonor.wave.mediation.adapter

import android.app.Activity
import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener

abstract class BannerAdapter : Adapter(AdType.BANNER) {
    abstract fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration.Banner,
        activity: Activity,
        listener: MediationAdLoadListener.Banner
    )

    abstract fun destroy(id: String)
}
