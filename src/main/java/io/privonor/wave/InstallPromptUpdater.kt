/*
 * Callback that, given a path, builds an install-prompt model from the template URL and params,
 * using an empty string when params are absent. It sets the model on the cached ad for adId only
 * if that ad is a BaseFullscreenAd.
 */
package io.privonor.wave

import io.privonor.wave.api.third_party.iab.openrtb.v2.PrivonorExt
import io.privonor.wave.dsp.domain.fullscreen.InstallPromptModel

class InstallPromptUpdater(
    private val holder: FullscreenAdController,
    private val adId: String,
    private val installPrompt: PrivonorExt.InstallPrompt
) : (String) -> Unit {


    override fun invoke(path: String) {
        val model = InstallPromptModel(
            installPrompt.template_url,
            path,
            installPrompt.params ?: ""
        )
        (holder.prefsCache.cache[adId] as? BaseFullscreenAd)?.installPrompt = model
    }

}
