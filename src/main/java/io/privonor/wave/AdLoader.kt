package io.privonor.wave

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.api.third_party.iab.openrtb.v2.APIFramework
import io.privonor.wave.dsp.domain.TestUser
import io.privonor.wave.dsp.domain.Campaign
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.vast.VastModel
import io.privonor.wave.threading.cpuExecutor
import io.privonor.wave.threading.ioExecutor
import java.util.concurrent.ConcurrentHashMap

/**
 * The central fullscreen ad loader. It takes an ad response and prepares it: a VAST creative is
 * parsed and its media downloaded into FullscreenAd.Vast; an MRAID/HTML creative is preloaded
 * into the web view and built into FullscreenAd.MRAID. The ready ad is registered in
 * PrefsCache.cache under its id, and the listener is told.
 */
class AdLoader(
    val prefsCache: PrefsCache,
    val webViewController: WebViewController,
    val eventListener: AdEventListener3,
    val mediaCache: MediaCache,
    val vastParser: VastParser,
) {
    private val listeners = ConcurrentHashMap<String, ResultListener>()

    /**
     * Starts preparing [response] under [id]; [listener] gets onDismiss once the ad is ready, or
     * onResult with the failure.
     */
    fun load(id: String, response: RequestAdResponse, listener: ResultListener) {
        listeners[id] = listener
        if (isVast(response)) {
            ioExecutor(
                VastParseTask(
                    vastParser,
                    response.bid_response.adm,
                    { vastModel -> onVastParsed(id, response, vastModel) },
                    VastErrorHandler(eventListener, response) { fail(id, it) }
                )
            )
        } else {
            cpuExecutor(AdResponseProcessor(response, this, id, this))
        }
    }

    /**
     * Called by AdResponseDelivery once the MRAID markup is handed to the web view.
     */
    fun onResponse(id: String, response: RequestAdResponse) {
        FullscreenAdBuilder({ mraid -> register(id, mraid); downloadInstallPrompt(id, response) }, response, id).invoke()
    }

    private fun onVastParsed(id: String, response: RequestAdResponse, vastModel: VastModel) {
        val ad = FullscreenAd.Vast(
            id = id,
            type = AdUtils.getAdType(response),
            placementId = response.placement.id,
            bidderName = response.bid_response.bidder.name,
            auction = response.toAuction(),
            experiment = response.toExperiment(),
            experimentsPartition = response.experiments?.partition,
            experiments = response.toExperimentList(),
            campaign = Campaign(
                response.bid_response.cid,
                response.bid_response.crid,
                response.bid_response.bundle,
                response.bid_response.language,
            ),
            testUser = TestUser(response.is_test_user, response.realistic_testing),
            isPrivonor = response.isOwnDsp(),
            privonorClickUrl = response.bid_response.ext?.privonor_ext?.click_url,
            responseExtras = response.toExtraMap(),
            impressionTrackers = (response.bid_response.ext?.imptrackers ?: emptyList()) + vastModel.impressions,
            payloadIdentifier = response.getCreativeId(),
            isOmEnabled = APIFramework.OMID_1 in response.bid_response.apis,
            vastModel = vastModel,
            uiOptions = null,
            videoInstallButtonIconLocalPath = null,
        )
        prefsCache.cache[id] = ad
        downloadInstallPrompt(id, response)
        response.bid_response.ext?.privonor_ext?.ui_params?.icon_url?.let { iconUrl ->
            ioExecutor(MediaDownloader(iconUrl, mediaCache, { ad.videoInstallButtonIconLocalPath = it }, InstallButtonIconFailureHandler(this, response)))
        }
        // The end card's image; should it fail, the end card shows none and the ad stays.
        vastModel.companion?.staticResource?.let { imageUrl ->
            ioExecutor(MediaDownloader(imageUrl, mediaCache, CompanionPathSetter(this, id), {}))
        }
        val mediaUrl = vastModel.mediaFile?.url
        if (mediaUrl == null) {
            fail(id, ProcessingException("VAST has no playable media file"))
            return
        }
        ioExecutor(
            MediaDownloader(
                mediaUrl,
                mediaCache,
                { path ->
                    MediaPathSetter(this, id).invoke(path)
                    listeners.remove(id)?.onDismiss()
                },
                { fail(id, it) }
            )
        )
    }

    private fun register(id: String, ad: FullscreenAd) {
        prefsCache.cache[id] = ad
        listeners.remove(id)?.onDismiss()
    }

    /**
     * An ad whose bid carries an install prompt (the second end card) gets its template
     * downloaded: the path goes onto the registered ad, a failure is reported and the ad stays.
     */
    private fun downloadInstallPrompt(id: String, response: RequestAdResponse) {
        val installPrompt = response.bid_response.ext?.privonor_ext?.install_prompt ?: return
        ioExecutor(
            MediaDownloader(
                installPrompt.template_url,
                mediaCache,
                InstallPromptUpdater(this, id, installPrompt),
                EndcardDownloadFailureHandler(this, response)
            )
        )
    }

    private fun fail(id: String, exception: Exception) {
        prefsCache.cache.remove(id)
        listeners.remove(id)?.onResult(ProcessingException(exception.message.orEmpty()))
    }

    /**
     * Drops the ad registered under [id]; it is no longer available.
     */
    fun release(id: String) {
        prefsCache.cache.remove(id)
        listeners.remove(id)
    }

    companion object {
        /**
         * A creative is VAST when the bid names a VAST protocol; anything else is MRAID/HTML.
         */
        fun isVast(response: RequestAdResponse): Boolean =
            response.bid_response.protocol?.name?.startsWith("VAST") == true
    }
}

internal typealias FullscreenAdController = AdLoader
internal typealias AdLoadManager = AdLoader
internal typealias FullscreenAdRegistrar = AdLoader
