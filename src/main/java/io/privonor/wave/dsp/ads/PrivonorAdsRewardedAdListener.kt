package io.privonor.wave.dsp.ads

/** The full-screen listener of rewarded ads. */
interface PrivonorAdsRewardedAdListener : PrivonorAdsFullscreenAdListener
