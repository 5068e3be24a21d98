package io.privonor.wave

import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.ad.AdType
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.mediation.AdapterManifest
import io.privonor.wave.mediation.MediationAdLoadConfiguration
import io.privonor.wave.sdk.banner.PrivonorBannerSize

/**
 * Reads what the load path needs from an ad response: its ad type, the adapter that serves it and
 * the configuration handed to that adapter.
 */
object AdUtils {
    /**
     * The serialized response travels under this key; ResponseExtensions.toRequestAdResponse reads it back.
     */
    const val EXTRA_AD_RESPONSE = "extra-ad-response"

    /**
     * The adapter named by the bidder's advanced bidding, or null when no adapter matches.
     */
    @JvmStatic
    fun getManifest(response: RequestAdResponse): AdapterManifest? =
        AdapterManifest.entries.firstOrNull { it.name == response.bid_response.bidder.advanced_bidding.name }

    @JvmStatic
    fun getAdType(response: RequestAdResponse): AdType = when (response.placement.type) {
        PlacementType.VIDEO_INTERSTITIAL -> AdType.INTERSTITIAL
        PlacementType.VIDEO_REWARDED -> AdType.VIDEO_REWARDED
        PlacementType.BANNER -> AdType.BANNER
    }

    @JvmStatic
    fun adType(response: RequestAdResponse): AdType = getAdType(response)

    /** Skippable when the response's UI options give the video a skip button. */
    @JvmStatic
    fun isSkippable(response: RequestAdResponse): Boolean = response.ui_options?.video?.skip_button != null

    @JvmStatic
    fun isRewarded(response: RequestAdResponse): Boolean = getAdType(response) == AdType.VIDEO_REWARDED

    /**
     * The ad type under which a placement's result is published.
     */
    @JvmStatic
    fun toKey(response: RequestAdResponse): AdType = getAdType(response)

    /**
     * The configuration for the adapter that serves [response], or null when no adapter matches
     * its advanced bidding or the response lacks that network's parameters. [isCached] tells a
     * response read back from preferences from a fresh one; both give the same configuration.
     */
    @JvmStatic
    fun getLoadConfiguration(
        response: RequestAdResponse,
        bannerSize: PrivonorBannerSize?,
        isCached: Boolean
    ): MediationAdLoadConfiguration? {
        val hasNetworkParams = when (getManifest(response) ?: return null) {
            AdapterManifest.PRIVONOR -> true
            AdapterManifest.MINTEGRAL -> response.mintegral != null
            AdapterManifest.VUNGLE -> response.vungle != null
            AdapterManifest.META -> response.meta != null
            AdapterManifest.PANGLE -> response.pangle != null
            AdapterManifest.ADMOB -> false
        }
        if (!hasNetworkParams) return null
        val extras = mapOf<String, Any?>(
            EXTRA_AD_RESPONSE to String(RequestAdResponse.ADAPTER.encode(response), Charsets.ISO_8859_1)
        )
        return when (getAdType(response)) {
            AdType.INTERSTITIAL -> MediationAdLoadConfiguration.Interstitial(extras)
            AdType.VIDEO_REWARDED -> MediationAdLoadConfiguration.VideoRewarded(extras)
            AdType.BANNER -> MediationAdLoadConfiguration.Banner(extras, bannerSize)
        }
    }
}

internal fun RequestAdResponse.getAdType(): AdType = AdUtils.getAdType(this)
internal fun RequestAdResponse.adType(): AdType = AdUtils.getAdType(this)
internal fun RequestAdResponse.adTypeOf(): AdType = AdUtils.getAdType(this)
@JvmName("adTypeOfResponse")
internal fun adTypeOf(response: RequestAdResponse): AdType = AdUtils.getAdType(response)
internal fun RequestAdResponse.resolveAdType(): AdType = AdUtils.getAdType(this)
internal fun RequestAdResponse.adapterManifest(): AdapterManifest? = AdUtils.getManifest(this)
/** A bid of the own DSP: the flag an ad built from it hands to BidContext.verified. */
internal fun RequestAdResponse.isOwnDsp(): Boolean = adapterManifest() == AdapterManifest.PRIVONOR
internal fun RequestAdResponse.resolveMediationConfiguration(bannerSize: PrivonorBannerSize?, isCached: Boolean) =
    AdUtils.getLoadConfiguration(this, bannerSize, isCached)
internal fun buildLoadConfiguration(response: RequestAdResponse, bannerSize: PrivonorBannerSize?, isCached: Boolean) =
    AdUtils.getLoadConfiguration(response, bannerSize, isCached)
internal fun RequestAdResponse.isOmEnabled(): Boolean = APIFramework.OMID_1 in bid_response.apis
