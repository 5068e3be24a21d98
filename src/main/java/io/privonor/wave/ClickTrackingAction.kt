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
        // Verified ads (their click goes through the S2S click call, which opens the URL) are
        // marked after the first click; other ads schedule a ConditionalCpuTask on every click.
        if (ad.verified) {
            store.activeRequests[adKey] = true
        } else {
            uiExecutor(ConditionalCpuTask(ad, store, trackingUrl))
        }

        store.dspAdStateNotifier.dispatchDspClick(ad, trackingUrl, listOf(trackingUrl), emptyMap())
        store.dspAdStateNotifier.dispatchCustomEvent(ad, "CLICKTRACKING", listOf(trackingUrl), emptyMap())
    }
}
