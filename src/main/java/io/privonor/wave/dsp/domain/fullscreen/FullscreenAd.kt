package io.privonor.wave.dsp.domain.fullscreen

import io.privonor.wave.FullscreenBidContext
import io.privonor.wave.MarkupType
import io.privonor.wave.ad.AdType
import io.privonor.wave.dsp.domain.AdResponseExtraValue
import io.privonor.wave.dsp.domain.Auction
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.Experiment
import io.privonor.wave.dsp.domain.TestUser
import io.privonor.wave.dsp.domain.fullscreen.vast.UIOptions
import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel

/**
 * A prepared fullscreen ad, kept in PrefsCache.cache under its id until shown: a VAST video or an
 * MRAID/HTML page. Its bid fields sit in FullscreenBidContext: the view URL as sessionId, the
 * payload identifier as creativeId, the OM flag as muted, the impression trackers as companions
 * (TrackingUrlLauncher fires them when the ad is shown).
 */
sealed class FullscreenAd(
    id: String,
    type: AdType,
    placementId: String,
    bidderName: String,
    auction: Auction,
    experiment: Experiment,
    val experimentsPartition: Int?,
    val experiments: List<Experiment>?,
    campaign: Campaign,
    testUser: TestUser,
    val isPrivonor: Boolean,
    val responseExtras: Map<String, AdResponseExtraValue>?,
    viewUrl: String?,
    val privonorClickUrl: String?,
    val impressionTrackers: List<String>,
    payloadIdentifier: String,
    val isOmEnabled: Boolean,
    markupType: MarkupType,
) : FullscreenBidContext(
    id, type, placementId, bidderName, auction, experiment, experimentsPartition, experiments,
    campaign, testUser, isPrivonor, responseExtras, viewUrl, payloadIdentifier, payloadIdentifier,
    isOmEnabled, markupType, impressionTrackers
) {

    class Vast(
        id: String,
        type: AdType,
        placementId: String,
        bidderName: String,
        auction: Auction,
        experiment: Experiment,
        experimentsPartition: Int?,
        experiments: List<Experiment>?,
        campaign: Campaign,
        testUser: TestUser,
        isPrivonor: Boolean,
        privonorClickUrl: String?,
        responseExtras: Map<String, AdResponseExtraValue>?,
        impressionTrackers: List<String>,
        payloadIdentifier: String,
        isOmEnabled: Boolean,
        val vastModel: VastModel,
        val uiOptions: UIOptions?,
        var videoInstallButtonIconLocalPath: String? = null,
    ) : FullscreenAd(
        id, type, placementId, bidderName, auction, experiment, experimentsPartition, experiments,
        campaign, testUser, isPrivonor, responseExtras, null, privonorClickUrl, impressionTrackers,
        payloadIdentifier, isOmEnabled, MarkupType.VAST
    ) {
        /** Local path of the downloaded end-card template, once fetched. */
        var path: String? = null

        /** A rewarded video plays to its end: it shows no skip button. */
        val isNonSkippable: Boolean get() = type == AdType.VIDEO_REWARDED

        /** The countdown's delay, when the UI options give one. */
        val timer: Long? get() = uiOptions?.video?.timerDelay

        /** The video install button's icon, once downloaded. */
        val iconUrl: String? get() = videoInstallButtonIconLocalPath
    }

    /**
     * The builder passes the values positionally (FullscreenAdBuilder), so the order stays as it
     * gives them.
     */
    class MRAID(
        id: String,
        type: AdType,
        placementId: String,
        bidderName: String,
        auction: Auction,
        experiment: Experiment,
        experimentsPartition: Int?,
        experiments: List<Experiment>?,
        campaign: Campaign,
        testUser: TestUser,
        isPrivonor: Boolean,
        responseExtras: Map<String, AdResponseExtraValue>?,
        viewUrl: String?,
        privonorClickUrl: String?,
        impressionTrackers: List<String>,
        payloadIdentifier: String,
        val isSkippable: Boolean,
        val adm: String,
    ) : FullscreenAd(
        id, type, placementId, bidderName, auction, experiment, experimentsPartition, experiments,
        campaign, testUser, isPrivonor, responseExtras, viewUrl, privonorClickUrl, impressionTrackers,
        payloadIdentifier, false, MarkupType.MRAID
    )
}
