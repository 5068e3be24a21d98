/*
 * Turns an ad response into a fullscreen MRAID model and hands it to the callback when run. Most
 * fields come from helper extensions on the response, and campaign and test-user data are first
 * grouped into their own objects. Nothing is returned, so the callback is the only output.
 */
package io.privonor.wave

import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.TestUser
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd.MRAID
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse

internal class FullscreenAdBuilder(mraidCallback: (MRAID) -> Unit, ad: RequestAdResponse, adTag: String) : () -> Unit {
    private val mraidCallback = mraidCallback

    private val ad = ad

    private val adTag = adTag

    override fun invoke() {
        val adType = AdUtils.adType(this.ad)
        val id = ad.placement.id
        val name = ad.bid_response.bidder.name
        val auction = this.ad.toAuction()
        val experiment = this.ad.toExperiment()
        // Null when the response has no experiments, and passed on as null.
        val partition = ad.experiments?.partition
        val experimentList = this.ad.toExperimentList()
        // Campaign takes cid, crid, bundle and language from the bid response, in that order.
        val campaign = Campaign(
            this.ad.bid_response.cid,
            this.ad.bid_response.crid,
            this.ad.bid_response.bundle,
            this.ad.bid_response.language,
        )
        val test = TestUser(this.ad.is_test_user, this.ad.realistic_testing)
        val isPrivonor = this.ad.isOwnDsp()
        val extraMap = this.ad.toExtraMap()
        // A missing ext gives an empty tracker list. The view and click URLs stay null when ext or
        // privonor_ext is absent.
        val imptrackers = this.ad.bid_response.ext?.imptrackers ?: emptyList()
        val creativeId = this.ad.getCreativeId()
        val viewUrl = this.ad.bid_response.ext?.privonor_ext?.view_url
        val clickUrl = this.ad.bid_response.ext?.privonor_ext?.click_url
        val skippable = AdUtils.isSkippable(this.ad)
        // The MRAID constructor takes these positionally, so the argument order below must match
        // its parameter order.
        this.mraidCallback(
            MRAID(
                this.adTag,
                adType,
                id,
                name,
                auction,
                experiment,
                partition,
                experimentList,
                campaign,
                test,
                isPrivonor,
                extraMap,
                viewUrl,
                clickUrl,
                imptrackers,
                creativeId,
                skippable,
                this.ad.bid_response.adm,
            ),
        )
    }
}
