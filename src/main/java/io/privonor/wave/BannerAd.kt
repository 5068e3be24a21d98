/*
 * Holds one banner bid: the markup, the WebView and the Activity, on top of the shared BidContext
 * fields. The constructor maps its parameters onto BidContext under other names: bidFloor becomes
 * priority, doNotBidIf becomes filters, isMediation becomes verified, crid becomes creativeId and
 * bidCollector becomes muted. The ad type is always BANNER.
 */
package io.privonor.wave

import android.app.Activity
import android.webkit.WebView
import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser

class BannerAd(
    id: String,
    placementId: String,
    bidderName: String,
    auction: Auction,
    experiment: Experiment,
    bidFloor: Int?,
    doNotBidIf: ArrayList<Experiment>?,
    campaign: Campaign,
    testUser: TestUser,
    isMediation: Boolean,
    extras: LinkedHashMap<String, String>?,
    sessionId: String?,
    crid: String?,
    payloadIdentifier: String,
    bidCollector: Boolean,
    adm: String,
    view: WebView,
    activity: Activity
) : BidContext(
    id = id,
    type = AdType.BANNER,
    placementId = placementId,
    bidderName = bidderName,
    auction = auction,
    experiment = experiment,
    priority = bidFloor,
    filters = doNotBidIf,
    campaign = campaign,
    testUser = testUser,
    verified = isMediation,
    extras = extras,
    sessionId = sessionId,
    creativeId = crid,
    payloadIdentifier = payloadIdentifier,
    muted = bidCollector
) {
    /**
     * The markup, view and activity are only stored as given; nothing in this class loads adm into
     * the view.
     */
    val markup = adm
    val view = view
    val activity = activity
}
