/*
 * Acts as the mediation banner adapter, turning a load configuration into an ad response and
 * handing the load to a task on the UI executor. Availability and destroy both work on the
 * loader's pendingRequests map, keyed by the mediation id.
 */
package io.privonor.wave

import android.app.Activity
import io.privonor.wave.mediation.AdapterAdLoadFailureException
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.mediation.MediationAdLoadListener
import io.privonor.wave.mediation.adapter.BannerAdapter
import io.privonor.wave.threading.uiExecutor

class PrivonorBannerAdapter(
    private val bannerLoader: AdSessionState
) : BannerAdapter() {

    /**
     * An id counts as available only while it has an entry in pendingRequests.
     */
    override fun isAdAvailable(id: String): Boolean {
        return bannerLoader.pendingRequests.containsKey(id)
    }

    override fun loadAd(
        id: String,
        config: MediationAdLoadConfiguration.Banner,
        activity: Activity,
        listener: MediationAdLoadListener.Banner
    ) {
        // When the config holds no readable ad response, the listener gets the failure at once and
        // no task is scheduled.
        val ad = config.toRequestAdResponse()
            ?: return listener.onAdLoadFailed(
                AdapterAdLoadFailureException("Could not read ad response from load config extras")
            )

        // Load results reach the mediation listener through the MediationBannerAdapter wrapper.
        uiExecutor(
            BannerLoadTask(
                activity,
                bannerLoader,
                id,
                ad,
                MediationBannerAdapter(listener)
            )
        )
    }

    /**
     * Removing a missing id is harmless.
     */
    override fun destroy(id: String) {
        bannerLoader.pendingRequests.remove(id)
    }
}
