/*
 * Creates and starts Open Measurement ad sessions for web-view and native ads, and keeps one
 * OmAdTracker per ad key in a lazily built map. Both public session methods call createAdSession.
 * It picks a configuration and context from the OmAdType, registers the ad view and returns the
 * session. The caller then stores that session and its AdEvents (plus MediaEvents for native
 * video) on the tracker for the key and starts it. Both public methods call the main-thread guard
 * first. resolveOmAdType chooses the OmAdType from an event's EXTRA_LOCATION extra and otherwise
 * falls back to the ad's class.
 */
package io.privonor.wave

import android.app.Application
import android.view.View
import android.webkit.WebView

import com.iab.omid.library.adjoeio.adsession.AdEvents
import com.iab.omid.library.adjoeio.adsession.AdSession
import com.iab.omid.library.adjoeio.adsession.AdSessionConfiguration
import com.iab.omid.library.adjoeio.adsession.AdSessionContext
import com.iab.omid.library.adjoeio.adsession.CreativeType
import com.iab.omid.library.adjoeio.adsession.ImpressionType
import com.iab.omid.library.adjoeio.adsession.Owner
import com.iab.omid.library.adjoeio.adsession.Partner
import com.iab.omid.library.adjoeio.adsession.VerificationScriptResource
import com.iab.omid.library.adjoeio.adsession.media.MediaEvents

import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.dsp.domain.fullscreen.FullscreenAd
import io.privonor.wave.dsp.domain.fullscreen.vast.Verification

import java.net.URL

/**
 * Менеджер Open Measurement (OM) сессий.
 *
 * Назначение:
 * - хранит Partner и OmAdTracker по ключу рекламы
 * - создаёт AdSession/AdEvents/MediaEvents
 * - связывает их с WebView или View рекламы
 */
class OmSessionManager(
    val app: Application,
    val jsProvider: OmsdkScriptLoader,
    val dspAdStateNotifier: AdEventDispatcher2,
    val adStateNotifier: AdEventDispatcher4
) {
    /**
     * Built on first use and shared by every session context created here. The name is fixed and
     * the version comes from the build config.
     */
    private val partner: Lazy<Partner> = lazy {
        return@lazy Partner.createPartner(
            "ExamplePartner",
            BuildConfig.VERSION_NAME
        )
    }

    /**
     * Keyed by createOmAdKey's string. getOrPut reuses an existing tracker for a key, so a second
     * session for the same key replaces the tracker's session and events rather than adding a
     * tracker.
     */
    val trackers: Lazy<MutableMap<String, OmAdTracker>> =
        lazy {
            return@lazy mutableMapOf()
        }

    /**
     * Создаёт HTML сессию и начинает ее.
     *
     * @param adView     WebView рекламы
     * @param adId       идентификатор рекламы
     */
    fun createHtmlSession(adView: WebView, adId: String) {
        Logger.d("OMPrivonor#createHtmlSession: ")
        MainThreadGuard.ensureMainThread("createHtmlSession")
        // The same adId with HtmlDisplay yields the same key, so the tracker found below is reused
        // across calls.
        val omAdKey = createOmAdKey(
            adId = adId,
            omAdType = OmAdType.HtmlDisplay
        )
        Logger.d("OMPrivonor#createHtmlSession: $omAdKey")
        // HTML sessions get no verification scripts, and adView must be a WebView because
        // createAdSession casts it for this type.
        val adSession =
            createAdSession(
                fullContentType = OmAdType.HtmlDisplay,
                adView = adView,
                verifications = emptyList()
            )
        // Returns the stored tracker for this key or stores a new one, so repeated calls for the
        // same ad overwrite that tracker's session.
        val tracker: OmAdTracker = trackers.value.getOrPut(omAdKey) {
            Logger.d("OMPrivonor#createHtmlSession: new tracker")
            OmAdTracker()
        }
        MainThreadGuard.ensureMainThread("updateAdSession")
        Logger.d("OMPrivonorTracker#updateAdSession: ${adSession.adSessionId}")
        // The session and a new AdEvents are put on the tracker before start(), replacing any from
        // an earlier session for this key.
        tracker.adSession = adSession
        tracker.adEvents = AdEvents.createAdEvents(adSession)
        Logger.d("OMPrivonor#createHtmlSession: start session ${adSession.adSessionId}")
        adSession.start()
        // Only the HTML path asks the tracker for impression events and impression state right
        // after starting; createVerificationSession makes no such call.
        tracker.trackEvents(
            OmAdEvent.ImpressionEvents,
            OmAdEvent.ImpressionState
        )
    }

    /**
     * Создаёт verification сессию.
     * @param adId     идентификатор рекламы
     * @param omAdType     тип креатива. NativeDisplay. NativeVideo
     * @param adView     View рекламы
     * @param verifications  список верификаций
     * @param obstructions список friendly obstructions
     */
    fun createVerificationSession(
        adId: String,
        omAdType: OmAdType,
        adView: View,
        verifications: List<Verification>,
        obstructions: List<FriendlyObstruction>,
    ) {
        MainThreadGuard.ensureMainThread("createVerificationSession")
        val adSession =
            createAdSession(
                fullContentType = omAdType,
                adView = adView,
                verifications = verifications
            )
        // Obstructions are added after createAdSession has registered the ad view and before
        // start(), so Open Measurement treats these views as not hiding the ad. An empty list adds
        // none.
        for (friendlyObstruction in obstructions) {
            adSession.addFriendlyObstruction(
                friendlyObstruction.view,
                friendlyObstruction.purpose,
                friendlyObstruction.description
            )
        }
        // Same reuse rule as the HTML path: one tracker per adId and type key.
        val tracker: OmAdTracker = trackers.value.getOrPut(
            key = createOmAdKey(adId = adId, omAdType = omAdType)
        ) {
            OmAdTracker()
        }
        val isNativeVideo = omAdType == OmAdType.NativeVideo
        MainThreadGuard.ensureMainThread("updateAdSession")
        Logger.d("OMPrivonorTracker#updateAdSession: ${adSession.adSessionId}")
        tracker.adSession = adSession
        tracker.adEvents = AdEvents.createAdEvents(adSession)
        // MediaEvents are created only for native video and before start(). For the display types,
        // the tracker's existing mediaEvents is left unchanged.
        if (isNativeVideo) {
            tracker.mediaEvents = MediaEvents.createMediaEvents(adSession)
        }
        Logger.d("OMPrivonor#createVerificationSession: start session ${adSession.adSessionId}")
        adSession.start()
    }

    /**
     * Создаёт OM AdSession для выбранного типа рекламы.
     */
    private fun createAdSession(
        fullContentType: OmAdType,
        adView: View,
        verifications: List<Verification>
    ): AdSession {
        // The arguments are creative type, impression type, impression owner, media-events owner
        // and whether verification scripts are isolated.
        val adSessionConfiguration = when (fullContentType) {
            // Video counts the impression when rendering begins, and the native layer owns both
            // impression and media events.
            OmAdType.NativeVideo -> {
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.VIDEO,
                    ImpressionType.BEGIN_TO_RENDER,
                    Owner.NATIVE,
                    Owner.NATIVE,
                    false
                )
            }

            // Native display counts the impression only once viewable, has no media-events owner
            // and isolates verification scripts.
            OmAdType.NativeDisplay -> {
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.NATIVE_DISPLAY,
                    ImpressionType.VIEWABLE,
                    Owner.NATIVE,
                    Owner.NONE,
                    true
                )
            }

            // HTML display counts the impression when rendering begins and has no media-events
            // owner.
            OmAdType.HtmlDisplay -> {
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY,
                    ImpressionType.BEGIN_TO_RENDER,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
                )
            }
        }
        val adSessionContext = when (fullContentType) {
            OmAdType.NativeVideo, OmAdType.NativeDisplay -> {
                // One script resource per verification, in list order; an empty verification list
                // gives a context with no scripts.
                val resources = buildList {
                    val scriptResources =
                        verifications.map { verification ->
                            val params = verification.parameters
                            // Without parameters, only the resource URL is used and the vendor key
                            // is not passed.
                            if (params == null) {
                                VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                                    URL(verification.resourceUrl)
                                )
                            } else {
                                // If the call with vendor key and parameters returns null, the
                                // elvis falls back to a parameterless resource for the same URL. A
                                // malformed resourceUrl makes URL() throw MalformedURLException,
                                // which is not caught here, so no session is created.
                                VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                    verification.vendorKey,
                                    URL(verification.resourceUrl),
                                    params
                                ) ?: run {
                                    VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                                        URL(
                                            verification.resourceUrl
                                        )
                                    )
                                }
                            }
                        }
                    addAll(scriptResources)
                }
                for (resource in resources) {
                    Logger.d(
                        "OMPrivonor#createNativeAdSessionContext: " + resource.toJsonObject()
                    )
                }
                // The cached script pair may be null; then null is passed as the script content,
                // otherwise its first element.
                val pair = jsProvider.cachedOmsdk.get()
                AdSessionContext.createNativeAdSessionContext(
                    partner.value,
                    pair?.first,
                    resources, null, null
                )
            }

            // The cast throws ClassCastException if an HTML session is requested with a view that
            // is not a WebView.
            OmAdType.HtmlDisplay -> {
                AdSessionContext.createHtmlAdSessionContext(
                    partner.value,
                    adView as WebView,
                    null, null
                )
            }
        }
        val result = AdSession.createAdSession(
            adSessionConfiguration,
            adSessionContext
        )
        // The view is registered before returning, so callers add obstructions and call start() on
        // a session already bound to it.
        result.registerAdView(adView)
        return result
    }

    companion object {

        /**
         * Выбирает тип OM из EXTRA_LOCATION / типа креатива.
         *
         * @param eventData событие рекламы с extras
         * @return тип креатива OM (HTML/NativeDisplay/NativeVideo)
         */
        @JvmStatic
        fun resolveOmAdType(eventData: DspCustomEventData): OmAdType {
            // With no EXTRA_LOCATION value, byLocation is null and only the ad's class decides.
            val rawLocation = eventData.extras["EXTRA_LOCATION"]
            val byLocation = rawLocation?.let { loc ->
                try {
                    // valueOf throws for a string that is no Location constant, and the catch
                    // below turns that into null so the fallback decides.
                    when (TrackRequest.Extras.Click.Location.valueOf(loc)) {
                        // A VIDEO location means native video only for a Vast ad; any other ad is
                        // treated as HTML.
                        TrackRequest.Extras.Click.Location.VIDEO -> {
                            if (eventData.ad is FullscreenAd.Vast) {
                                OmAdType.NativeVideo
                            } else {
                                OmAdType.HtmlDisplay
                            }
                        }

                        TrackRequest.Extras.Click.Location.ENDCARD -> {
                            // The cast assumes a Vast ad. For another ad it throws, is caught, and
                            // the class fallback decides. A companion static resource that is null
                            // or empty gives NativeDisplay; any other value gives HtmlDisplay.
                            val ad = eventData.ad as FullscreenAd.Vast
                            val staticResource = ad.vastModel.companion?.staticResource
                            if (staticResource.isNullOrEmpty()) {
                                OmAdType.NativeDisplay
                            } else {
                                OmAdType.HtmlDisplay
                            }
                        }

                        else -> {
                            // Every other Location constant is treated as native video.
                            OmAdType.NativeVideo
                        }
                    }
                } catch (e: Exception) {
                    Logger.d("tryOptional WARNING", android.util.Log.INFO)
                    null
                }
            }
            // Fallback: a Vast ad gives NativeVideo, and an MRAID or BannerAd ad gives
            // HtmlDisplay. Any other ad throws UnsupportedOperationException to the caller.
            return byLocation ?: when (eventData.ad) {
                is FullscreenAd.Vast -> OmAdType.NativeVideo
                is FullscreenAd.MRAID -> OmAdType.HtmlDisplay
                is BannerAd -> OmAdType.HtmlDisplay
                else -> throw UnsupportedOperationException()
            }
        }
    }
}
