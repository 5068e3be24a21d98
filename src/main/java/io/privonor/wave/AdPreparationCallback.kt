package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd

/**
 * Receives the adapter's preparation result for one placement's retrieved ad; the result
 * handling itself is in PreloadAdLoadListener.
 */
internal class AdPreparationCallback(
    val loader: AdHandler,
    val placementId: String,
    val request: RetrievedAd
) : PreloadAdLoadListener()
