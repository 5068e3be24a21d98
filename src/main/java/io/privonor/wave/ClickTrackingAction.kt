package io.privonor.wave

import io.privonor.wave.threading.uiExecutor

internal class ClickTrackingAction(
    private val store: AdSessionState,
    private val adKey: String,
    private val trackingUrl: String,
) : () -> Unit {
    override fun invoke() {
        // Once an ad is marked active, later clicks send no events.
        if (store.activeRequests[adKey] == true) return
        val ad = store.pendingRequests[adKey] as BannerAd? ?: return
        // trackOnce ads are marked after the first click; other ads schedule a ConditionalCpuTask
        // on every click.
        if (ad.trackOnce) {
            store.activeRequests[adKey] = true
        } else {
            uiExecutor(ConditionalCpuTask(ad, store, trackingUrl))
        }

        store.dspAdStateNotifier.dispatchDspClick(ad, trackingUrl, listOf(trackingUrl), emptyMap())
        store.dspAdStateNotifier.dispatchCustomEvent(ad, "CLICKTRACKING", listOf(trackingUrl), emptyMap())
    }
}
