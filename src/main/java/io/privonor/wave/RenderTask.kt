package io.privonor.wave

import android.app.Activity
import android.webkit.WebView
import com.iab.omid.library.adjoeio.ScriptInjector
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.TestUser

/**
 * The banner load callback that BannerLoadTask hands on (AdEventListener to the banner's event
 * callbacks), and the holder of the adapter's listener.
 */
typealias BannerAdCallback = AdCallback
typealias AdEventListener = AdCallback
typealias BannerAdCallbackAdapter = MediationBannerAdapter
typealias BannerAdEventListener = MediationBannerAdapter

/** The flag BannerAd hands to BidContext.verified: the value FullscreenAdBuilder gives at that place (the own DSP's bid). */
private fun RequestAdResponse.getIsSecure() = isOwnDsp()

/** The response's extra entries that carry a string, in their order. */
private fun RequestAdResponse.getExtractedDataMap(): LinkedHashMap<String, String>? =
    extra?.extra?.entries?.mapNotNull { (key, value) -> value.shared_extra_v1_string?.let { key to it } }
        ?.toMap(LinkedHashMap())

internal class RenderTask(
    private val response: RequestAdResponse,
    private val adId: String,
    private val webView: WebView,
    private val activity: Activity,
    private val listener: BannerAdCallback,
    private val adRegistry: AdSessionState
) : () -> Unit {
    /**
     * listener must be a BannerAdCallbackAdapter, or the cast at the end throws.
     */
    override fun invoke() {
        val adm = response.bid_response.adm
        // If OM is enabled but no script is stored, the plain markup is used unchanged.
        val adShown = if (response.isOmEnabled()) {
            // Inject the OMID script into the ad markup when one is available
            val omidScript = adRegistry.omJsProvider.cachedOmsdk.get()?.first
            omidScript?.let { ScriptInjector.injectScriptContentIntoHtml(it, adm) } ?: adm
        } else {
            adm
        }
        val bannerAd = BannerAd(
            adId,
            response.placement.id,
            response.bid_response.bidder.name,
            response.toAuction(),
            response.toExperiment(),
            response.experiments?.partition,
            response.toExperimentList(),
            Campaign(
                response.bid_response.cid,
                response.bid_response.crid,
                response.bid_response.bundle,
                response.bid_response.language,
            ),
            TestUser(response.is_test_user, response.realistic_testing),
            response.getIsSecure(),
            response.getExtractedDataMap(),
            response.bid_response.ext?.privonor_ext?.view_url,
            response.bid_response.ext?.privonor_ext?.click_url,
            response.getCreativeId(),
            response.isOmEnabled(),
            adShown,
            webView,
            activity,
        )
        // The banner and all actions below use the same adId as their key.
        adRegistry.pendingRequests.put(adId, bannerAd)
        // All six actions are registered before onAdLoaded is called at the end.
        AdEventDispatcher2.addAction(adRegistry.dspAdStateNotifier.adListenersByKey, adId, AdShownCallback(listener))
        AdEventDispatcher2.addAction(adRegistry.dspAdStateNotifier.errorListenersByKey, adId, AdLoadFailureHandler(listener))
        AdEventDispatcher2.addAction(adRegistry.dspAdStateNotifier.customEventListenersByKey, adId, CustomEventListener(listener))
        AdEventDispatcher2.addAction(adRegistry.dspAdStateNotifier.dspClickListenersByKey, adId, AdClickedCallback(listener))
        // Unlike the first four, the closed action and the S2S click's result (the URL to open, or
        // null) get the registry and the banner instead of the listener.
        AdEventDispatcher2.addAction(adRegistry.dspAdStateNotifier.closeListenersByKey, adId, BannerClosedAction(adRegistry, bannerAd))
        AdEventDispatcher2.addAction(adRegistry.dspAdStateNotifier.skipListenersByKey, adId, AdIdResultHandler(adRegistry, bannerAd))
        (listener as BannerAdCallbackAdapter).banner.onAdLoaded(webView)
    }
}
