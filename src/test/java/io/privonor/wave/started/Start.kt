package io.privonor.wave.started

import android.app.Application
import io.privonor.wave.SharedStandIn
import io.privonor.wave.api.ssp.service.v1.RequestAdRequest
import io.privonor.wave.dsp.ads.PrivonorAds
import io.privonor.wave.dsp.ads.PrivonorAdsInitializationListener
import io.privonor.wave.hostApp
import io.privonor.wave.sdk.PrivonorInitializationListener
import io.privonor.wave.sdk.PrivonorWave
import io.privonor.wave.stub.AdServerStandIn
import io.privonor.wave.waitFor

/** Starts the SDK against the stand-in (only a JVM's first initialize runs) and waits until it is ready. */
internal fun startWave(): Application {
    val app = hostApp()
    var ready = false
    PrivonorWave.initialize(app, "exampleSdkHash1", false)
    PrivonorWave.setInitializationListener(object : PrivonorInitializationListener {
        override fun onInitializationCompleted() { ready = true }
    })
    waitFor { ready }
    return app
}

/** Starts PrivonorAds on the started SDK's [app] and waits for its listener. */
internal fun startAds(app: Application) {
    var initialized = false
    PrivonorAds.initialize(app, "exampleSdkHash1", object : PrivonorAdsInitializationListener {
        override fun onInitializationCompleted() { initialized = true }
    })
    waitFor { initialized }
}

/** The ad requests the stand-in got for [placementId]. */
internal fun requestsFor(placementId: String) =
    SharedStandIn.server.requests(AdServerStandIn.REQUEST_AD, RequestAdRequest.ADAPTER).filter { it.placement_config_id == placementId }

/** Loads [placementId] and returns the ad request the stand-in got for it. */
internal fun requestFor(placementId: String): RequestAdRequest {
    PrivonorWave.loadInterstitialAd(placementId)
    waitFor { requestsFor(placementId).isNotEmpty() }
    return requestsFor(placementId).last()
}
