/*
 * Sets the companion path on the Vast ad cached under id; any other entry, or an absent one, is
 * left unchanged.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd

class CompanionPathSetter(val adHolder: AdLoader, val id: String) : (String) -> Unit {
    override fun invoke(path: String) {
        (adHolder.prefsCache.cache[id] as? FullscreenAd.Vast)?.vastModel?.companion?.path = path
    }
}
