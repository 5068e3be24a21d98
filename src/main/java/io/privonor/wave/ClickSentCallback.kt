/*
 * Handles a successful server-to-server click response by logging it and passing the returned url
 * to each skip listener registered for the ad's id.
 */
package io.privonor.wave

import io.privonor.wave.api.s2s_wrapper.service.v1.ClickResponse

class ClickSentCallback(private val owner: AdClickHandler, private val adInfo: BidContext) :
    (ClickResponse) -> Unit {
    override fun invoke(response: ClickResponse) {
        Logger.info("S2S Click event was sent successfully")
        val url = response.url
        owner.dspAdStateNotifier.skipListenersByKey[adInfo.adId]?.forEach { it(url) }

    }
}
