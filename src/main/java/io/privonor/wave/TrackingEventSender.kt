/*
 * Reports ad events in two ways. For responses not served by the PRIVONOR adapter, it fires the
 * given VAST tracking URLs directly over HTTP. For every event name it recognises, it builds a
 * TrackRequest and enqueues it to the event tracker service's Notify gRPC method.
 * registerAdStateListeners adds listener objects built around this sender to the ad state
 * notifier, and the started flag keeps that from happening twice. sendEvent is the shorthand with
 * no URLs and no extras. Extras such as touch coordinates, location and orientation arrive as
 * strings in extraData and are parsed with fallbacks.
 */
package io.privonor.wave

import android.webkit.URLUtil
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.shared.coordinate.v1.Coordinate
import io.privonor.wave.api.shared.orientation.v1.Orientation
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.mediation.AdapterManifest
import java.util.Locale

class TrackingEventSender(
    val eventClient: EventService,
    val httpCall: NetworkRequester,
    val trackingParameterProvider: TrackingParameterProvider,
    val adStateNotifier: AdEventDispatcher4,
    val deviceUtil: DeviceInfoProvider,
    val headers: RequestHeaders
) {

    /**
     * The first registerAdStateListeners call sets this, and it is never reset, so each listener
     * is added at most once per sender.
     */
    var started = false

    /**
     * Registers the ad state listeners; calls after the first one do nothing.
     */
    fun registerAdStateListeners() {
        if (started) return
        started = true
        // Each listener wraps this sender, and nine notifier lists receive one listener each.
        adStateNotifier.successListeners.add(AdStartListener(this))
        adStateNotifier.closeListeners.add(RetrievedAdCloseHandler(this))
        adStateNotifier.rewardListeners.add(RewardDeliveredListener(this))
        adStateNotifier.clickListeners.add(ClickTrackingCallback(this))
        adStateNotifier.pauseListeners.add(PauseAdCallback(this))
        adStateNotifier.resumeListeners.add(AdResumeCallback(this))
        adStateNotifier.errorListeners.add(AdCompleteListener(this))
        adStateNotifier.dismissListeners.add(HideBannerHandler(this))
        adStateNotifier.customEventListeners.add(EventForwarder(this))
    }

    /**
     * Fires the tracking URLs first, and only for non-PRIVONOR responses, then sends a
     * TrackRequest if the event name maps. An unknown name such as "foo" gives a null eventName,
     * so no request is sent, although the URLs were still fired.
     */
    fun sendEventWithExtras(
        event: String,
        response: RequestAdResponse,
        vastTracking: List<String>,
        extraData: Map<String, String?>
    ) {
        // call the given tracking urls directly
        if (response.adapterManifest() != AdapterManifest.PRIVONOR) {
            // Runs only for responses that the own adapter does not serve (its events go to the
            // tracker service with their URLs); strings URLUtil rejects are dropped without notice.
            vastTracking.forEach {
                // isValidUrl checks only the form of the string, and each URL that passes is
                // queued with the device user agent.
                if (URLUtil.isValidUrl(it)) {
                    httpCall.enqueueRequest(url = it, userAgent = deviceUtil.userAgent)
                }
            }
        }

        // report the event to the event tracker service
        val eventName = when (event.uppercase(Locale.ROOT)) {
            "CREATIVEVIEW" -> TrackRequest.EventName.CREATE_VIEW
            "START" -> TrackRequest.EventName.START
            "FIRSTQUARTILE" -> TrackRequest.EventName.FIRST_QUARTILE
            "MIDPOINT" -> TrackRequest.EventName.MIDPOINT
            "THIRDQUARTILE" -> TrackRequest.EventName.THIRD_QUARTILE
            "COMPLETE" -> TrackRequest.EventName.COMPLETE
            "CLOSE" -> TrackRequest.EventName.CLOSE
            "SKIP" -> TrackRequest.EventName.SKIP
            "IMPRESSION" -> TrackRequest.EventName.IMPRESSION
            "CLICKTRACKING" -> TrackRequest.EventName.CLICK
            "HIDE_BANNER" -> TrackRequest.EventName.HIDE_BANNER
            "REWARD_DELIVERED" -> TrackRequest.EventName.REWARD_DELIVERED
            "SHOW" -> TrackRequest.EventName.SHOW
            "PAUSE" -> TrackRequest.EventName.PAUSE
            "RESUME" -> TrackRequest.EventName.RESUME
            "REWIND" -> TrackRequest.EventName.REWIND
            "EXPAND" -> TrackRequest.EventName.EXPAND
            "COLLAPSE" -> TrackRequest.EventName.COLLAPSE
            "ACCEPTINVITATION" -> TrackRequest.EventName.ACCEPT_INVITATION
            "FULLSCREEN" -> TrackRequest.EventName.FULLSCREEN
            "LOOP" -> TrackRequest.EventName.LOOP
            "MUTE" -> TrackRequest.EventName.MUTE
            "UNMUTE" -> TrackRequest.EventName.UNMUTE

            else -> null
        }
        // The name match above is case-insensitive through uppercase(Locale.ROOT), so
        // "firstQuartile" maps to FIRST_QUARTILE. The extras match below compares the raw string,
        // so "close" yields a CLOSE request without Click extras.
        val request = eventName?.let {
            TrackRequest(
                it,
                vastTracking,
                with(TimeUtils) { System.currentTimeMillis().toTimestamp() },
                trackingParameterProvider.buildFromAdResponse(response),
                when (eventName) {
                    // The amount is sent as a string only for REWARD_DELIVERED, and only when the
                    // placement has a reward; otherwise the field is null.
                    TrackRequest.EventName.REWARD_DELIVERED -> response.placement.reward?.let { reward ->
                        reward.amount.toString()
                    }

                    else -> null
                },
                TrackRequest.Extras(
                    when (event) {
                        "SKIP", "CLOSE", "CLICKTRACKING" -> {
                            // Missing or unparsable coordinates become 0f. An EXTRA_LOCATION that
                            // is not an exact Location enum name falls back to VIDEO, and an
                            // unmatched EXTRA_ORIENTATION falls back to PORTRAIT.
                            TrackRequest.Extras.Click(
                                Coordinate(
                                    extraData["EXTRA_TOUCH_X"].parseFloatOrZero(),
                                    extraData["EXTRA_TOUCH_Y"].parseFloatOrZero()
                                ),
                                Coordinate(
                                    extraData["EXTRA_CLOSE_X"].parseFloatOrZero(),
                                    extraData["EXTRA_CLOSE_Y"].parseFloatOrZero()
                                ),
                                TrackRequest.Extras.Click.Location.values().firstOrNull { loc ->
                                    loc.name == extraData["EXTRA_LOCATION"]
                                } ?: TrackRequest.Extras.Click.Location.VIDEO,
                                Orientation.values().firstOrNull { loc ->
                                    loc.name == extraData["EXTRA_ORIENTATION"]
                                } ?: Orientation.PORTRAIT
                            )
                        }

                        else -> null
                    },
                    when (event) {
                        "SHOW", "CREATIVEVIEW" -> {
                            // Show extras carry only the location, with the same exact-name match
                            // and VIDEO fallback as click extras.
                            TrackRequest.Extras.Show(
                                TrackRequest.Extras.Click.Location.values()
                                    .firstOrNull { loc ->
                                        loc.name == extraData["EXTRA_LOCATION"]
                                    } ?: TrackRequest.Extras.Click.Location.VIDEO
                            )
                        }

                        else -> null
                    }
                )
            )
        }
        // The call is enqueued asynchronously, with RequestHeaders attached as metadata and an
        // empty response type. The cast requires eventClient to be a GrpcApiClient. EventCallback
        // receives the outcome along with the event and response.
        request?.let { sendTracking ->
            val client = (eventClient as GrpcApiClient).client
            client.newCall(
                GrpcMethod(
                    "/event_tracker.service.v1.EventTrackerService/Notify",
                    TrackRequest.ADAPTER,
                    ProtoAdapter.EMPTY
                )
            )
                .withMetadata(headers.getHeaders())
                .enqueue(sendTracking, EventCallback(event, response))
        }
    }

    /**
     * Instance form that delegates to the static companion version.
     */
    fun sendEvent(event: String, response: RequestAdResponse) = sendEvent(this, event, response)

    companion object {

        // Passes no tracking URLs, so even non-PRIVONOR responses fire nothing over HTTP, and only
        // the tracker request remains; no extras are passed either.
        @JvmStatic
        fun sendEvent(sender: TrackingEventSender, event: String, response: RequestAdResponse) {
            sender.sendEventWithExtras(event, response, emptyList(), emptyMap())
        }

        // Converts a nullable string to a Float, giving 0f for null or text toFloat rejects:
        // "12.5" gives 12.5f and "abc" gives 0f.
        private fun String?.parseFloatOrZero() = try {
            this?.toFloat() ?: 0f
        } catch (e: Exception) {
            0f
        }
    }
}
