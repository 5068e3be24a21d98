package io.privonor.wave

import android.view.View
import io.privonor.wave.ad.RetrievedAd
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.threading.cpuExecutor

/**
 * The class [BannerAdLoadListener] is an abstract implementation of [MediationAdLoadListener.Banner]. This class has specific handling for loading banner ads.
 */
abstract class BannerAdLoadListener : MediationAdLoadListener.Banner {
    /**
     * Whichever of load, failure or timeout comes first wins. Later results are ignored.
     */
    private var isPending = true

    private fun claim(): Boolean = synchronized(this) {
        val wasPending = isPending
        isPending = false
        wasPending
    }

    /**
     * Init will post a 60 second code block to call [onAdLoadFailed] if to the handler if this failure has not yet dispatched.
     */
    init {
        // After 60_000 ms without a result, a timeout failure is reported.
        cpuExecutor(delay = 60_000L) {
            if (!this.isPending) return@cpuExecutor
            onAdLoadFailed(AdapterAdLoadFailureException(
                "Ad Load timeout timer elapsed."))
        }
    }

    override fun onAdLoadFailed(
        exception: AdapterAdLoadFailureException
    ) {
        if (!claim()) return

        // Subclasses must also be BannerAdEventForwarder, or this cast throws.
        this as BannerAdEventForwarder
        host.dispatch(
            this.placementId,
            RequestAdErrorEvent(
                this.bannerAd.activity,
                "ERROR_HANDLE_LOAD_BY_ADAPTER",
                exception,
                this.bannerAd.refreshing,
                this.bannerAd.retrievedAd.response
            )
        )
    }

    override fun onAdLoaded(view: View) {
        if (!claim()) return
        this as BannerAdEventForwarder
        // Key is "<placementId>_RETRIEVED_AD", e.g. "p1_RETRIEVED_AD".
        val key = arrayOf(placementId, "RETRIEVED_AD").joinToString("_")
        // Stored before the loaded event is dispatched.
        with(JsonPreferenceCache) { host.sharedPref.putObject(RetrievedAd::class.java, bannerAd.retrievedAd, key) }
        host.dispatch(
            this.placementId,
            AdConfig(
                this.bannerAd.activity,
                this.bannerAd.retrievedAd,
                view,
                this.bannerAd.refreshing
            )
        )
    }
}
