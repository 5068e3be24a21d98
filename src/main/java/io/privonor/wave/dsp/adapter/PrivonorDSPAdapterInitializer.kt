package io.privonor.wave.dsp.adapter

import android.content.Context

import io.privonor.wave.ad.AdType
import io.privonor.wave.ServiceLocator
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.adapter.BidInfo
import io.privonor.wave.mediation.adapter.init.AdapterInitializationConfig
import io.privonor.wave.mediation.adapter.init.AdapterInitializationListener
import io.privonor.wave.mediation.adapter.init.AdapterInitializer
import io.privonor.wave.mediation.adapter.init.AdapterRegistry

/**
 * Connects adapters when Wave SDK starts up. It sets up banner, rewarded, and interstitial adapters
 * so the SDK can ask for ads.
 */
class PrivonorDSPAdapterInitializer : AdapterInitializer() {

    /**
     * Set up the SDK and adapters.
     *
     * - Turns on the DSP SDK
     * - Registers banner, rewarded and interstitial adapters
     * - Tells the mediation layer that DSP is ready
     *
     * @param context Android context to initialize SDK.
     * @param config The initialization config.
     * @param listener Used to notify success of initialization.
     */
    override fun initialize(
        context: Context,
        config: AdapterInitializationConfig,
        listener: AdapterInitializationListener,
    ) {
        // The bootstrap runs before any adapter is registered. It is called on every initialize()
        // of this class, and nothing here skips it on a repeat call.
        val sdkBootstrap = ServiceLocator.sdkBootstrap.value
        sdkBootstrap.initialize()

        // Bid info requests are answered right away with an empty bid.
        val registry = AdapterRegistry(AdapterManifest.PRIVONOR) { _, bidInfoListener ->
            bidInfoListener.onAvailable(BidInfo(null))
        }
            .register(AdType.BANNER, ServiceLocator.bannerAdapter)
            .register(AdType.VIDEO_REWARDED, ServiceLocator.videoRewardedAdapter)
            .register(AdType.INTERSTITIAL, ServiceLocator.interstitialAdapter)

        // Success is reported on the calling thread right after the three ad types are registered.
        // This method never calls a failure callback.
        listener.onSuccess(registry)
    }
}
