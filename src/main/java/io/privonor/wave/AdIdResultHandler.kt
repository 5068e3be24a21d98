/*
 * Handles the ad id for one banner: a non-null id queues a ConditionalCpuTask on the UI executor,
 * while null ends the banner's request.
 */
package io.privonor.wave

import io.privonor.wave.threading.uiExecutor

internal class AdIdResultHandler(
    private val cache: AdSessionState,
    private val key: BannerAd
) : (String?) -> Unit{

    override fun invoke(adId: String?) {
        if (adId != null) {
            uiExecutor(
                ConditionalCpuTask(
                    owner = key,
                    callback = cache,
                    value = adId
                )
            )
        } else {
            // The banner's entry in activeRequests is keyed by key.id, so no task runs for it.
            cache.activeRequests.remove(key.id)
        }
    }
}
