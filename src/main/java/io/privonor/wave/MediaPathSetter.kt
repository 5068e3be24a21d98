/*
 * Stores the path as the local media file path of the cached VAST ad under vastId; does nothing if
 * the entry is missing or not Vast.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd

class MediaPathSetter(val session: AdLoader, val vastId: String) : (String) -> Unit {
    override fun invoke(path: String) {
        (session.prefsCache.cache[vastId] as? FullscreenAd.Vast)
            ?.vastModel
            ?.mediaFile
            ?.localPath = path
    }
}
