package io.privonor.wave.mediation.adapter.init

import io.privonor.wave.Log
import io.privonor.wave.ad.AdType
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.adapter.Adapter
import io.privonor.wave.mediation.adapter.AdapterBidInfoProvider
import io.privonor.wave.mediation.adapter.AdapterPrivacyPreferenceListener

/**
 * Registry for managing wave mediation adapters by ad type.
 *
 * It holds the adapter manifest, the privacy preference listener and the bid info provider
 * next to the adapters registered for each ad type.
 */
class AdapterRegistry(
    val adapterManifest: AdapterManifest,
    val privacyPreferenceListener: AdapterPrivacyPreferenceListener = AdapterPrivacyPreferenceListener { },
    val bidInfoProvider: AdapterBidInfoProvider,
) {

    // One adapter per ad type; registering the same type again overwrites.
    val adapters: MutableMap<AdType, Adapter> = mutableMapOf()

    // A type mismatch is logged and the adapter dropped; a matching type replaces any earlier
    // adapter for it.
    fun register(type: AdType, adapter: Adapter): AdapterRegistry {
        if (type != adapter.type) {
            // 6 is the error priority
            Log.log("Provided adapter in registry does not have a valid type, Expected: $type, Provided: ${adapter.type}", android.util.Log.ERROR)
        } else {
            adapters[type] = adapter
        }
        // Returns this even when rejected, so calls can be chained.
        return this
    }
}
