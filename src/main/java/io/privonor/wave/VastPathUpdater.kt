/*
 * Sets the path on the Vast ad cached under adId; missing or non-Vast entries stay unchanged.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd

internal class VastPathUpdater(
    private val holder: FullscreenAdController,
    private val adId: String
) : (String) -> Unit {

    override fun invoke(path: String) {
        val cached = holder.prefsCache.cache[adId] as? FullscreenAd.Vast
        cached?.path = path
    }

}
