package io.privonor.wave.dsp.ads

/** The full-screen listener of interstitial ads. */
interface PrivonorAdsInterstitialAdListener : PrivonorAdsFullscreenAdListener
