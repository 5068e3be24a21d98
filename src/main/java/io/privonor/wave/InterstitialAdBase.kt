package io.privonor.wave

import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.dsp.ads.PrivonorAdsInterstitialAdListener

/**
 * Base interstitial ad controller.
 */
abstract class InterstitialAdBase(
    retrievedAd: RetrievedAd,
    stateNotifier: AdEventDispatcher4,
    listener: PrivonorAdsInterstitialAdListener,
) : AdShowController(retrievedAd, stateNotifier, listener)
