package io.privonor.wave.mediation.adapter

import io.privonor.wave.ad.AdType

/**
 * An ad network's adapter for one ad type.
 */
abstract class Adapter(val type: AdType) {
    abstract fun isAdAvailable(id: String): Boolean
}
