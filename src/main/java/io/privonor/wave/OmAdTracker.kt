/*
 * Reports ad playback to an Open Measurement session. The caller sets adSession, adEvents and
 * mediaEvents, then passes states to trackEvents, which handles them in the order given. Media
 * event names become MediaEvents calls, a load state reports VAST properties, an impression state
 * reports the impression, and a finish state ends the session and clears all three fields. After a
 * finish, states do nothing until the fields are set again.
 */
package io.privonor.wave

import com.iab.omid.library.adjoeio.adsession.AdEvents
import com.iab.omid.library.adjoeio.adsession.AdSession
import com.iab.omid.library.adjoeio.adsession.media.InteractionType
import com.iab.omid.library.adjoeio.adsession.media.MediaEvents
import com.iab.omid.library.adjoeio.adsession.media.Position
import com.iab.omid.library.adjoeio.adsession.media.VastProperties

class OmAdTracker {

    var adSession: AdSession? = null
    var adEvents: AdEvents? = null
    var mediaEvents: MediaEvents? = null

    fun trackEvents(vararg events: VastState) {
        val eventsList = events.asList()
        // Checked once per call, before any state is handled.
        MainThreadGuard.ensureMainThread("triggerOMActions")

        for (event in eventsList) {

            if (event is EventData) {

                // A null mediaEvents skips only this state, so the other kinds of state in the
                // same batch are still reported.
                val mediaEvent = mediaEvents
                if(mediaEvent == null) {
                    Logger.debug("OMPrivonorTracker#onMediaEvent: mediaEvent is null")
                    continue
                }

                Logger.debug("OMPrivonorTracker#onMediaEvent: ${event.eventName} for ${this.adSession?.adSessionId}")

                when (event.eventName) {
                    "CLICKTRACKING" -> {
                        mediaEvent.adUserInteraction(InteractionType.CLICK)
                    }
                    "MUTE" -> {
                        // Mute and unmute are reported as volume 0 and full volume 1.
                        mediaEvent.volumeChange(0f)
                    }
                    "UNMUTE" -> {
                        mediaEvent.volumeChange(1f)
                    }
                    "START" -> {
                        // A missing duration defaults to 1 and a missing volume to 0, so a START
                        // with neither reports start(1f, 0f).
                        mediaEvent.start(event.duration ?: 1f, event.volume ?: 0f)
                    }
                    "SKIP" -> {
                        mediaEvent.skipped()
                    }
                    "PAUSE" -> {
                        mediaEvent.pause()
                    }
                    "FIRSTQUARTILE" -> {
                        mediaEvent.firstQuartile()
                    }
                    "MIDPOINT" -> {
                        mediaEvent.midpoint()
                    }
                    "THIRDQUARTILE" -> {
                        mediaEvent.thirdQuartile()
                    }
                    "COMPLETE" -> {
                        mediaEvent.complete()
                    }
                    "RESUME" -> {
                        mediaEvent.resume()
                    }
                    else -> Logger.debug("OMPrivonorTracker#onMediaEvent: not supported event")
                }

            } else if (event is VastLoaded) {
                val rewarded = event.rewarded
                val skipDuration = event.skipDuration
                Logger.debug("OMPrivonorTracker#adEventsVastLoaded: for session: ${this.adSession?.adSessionId}")
                // Rewarded ads are described as non-skippable; others as skippable after
                // skipDuration, so 5 becomes 5.0f. Both cases use the standalone position.
                adEvents?.loaded(
                    if (rewarded) {
                        VastProperties.createVastPropertiesForNonSkippableMedia(
                            true,
                            Position.STANDALONE
                        )
                    } else {
                        VastProperties.createVastPropertiesForSkippableMedia(
                            skipDuration.toFloat(),
                            true,
                            Position.STANDALONE
                        )
                    }
                )
            } else if (event is FinishState) {
                Logger.debug("OMPrivonorTracker#finishAdSession: for session: ${this.adSession?.adSessionId}")
                // The session is finished before the references are dropped; later states in the
                // same call then find null fields and report nothing.
                this.adSession?.finish()
                this.adSession = null
                this.adEvents = null
                this.mediaEvents = null
            } else if (event is ImpressionState) {
                Logger.debug("OMPrivonorTracker#adEventImpression: ${this.adSession?.adSessionId}")
                adEvents?.impressionOccurred()
            } else if (event is ImpressionEvents) {
                Logger.debug("OMPrivonorTracker#adEventLoaded: ${this.adSession?.adSessionId}")
                // Unlike VastLoaded, this reports loaded with no VAST properties.
                adEvents?.loaded()
            }

        }
    }
}
