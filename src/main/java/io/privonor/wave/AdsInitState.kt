package io.privonor.wave

/** Whether PrivonorAds.initialize has already run in this process. */
object AdsInitState {
    @Volatile
    var initialized = false
}
