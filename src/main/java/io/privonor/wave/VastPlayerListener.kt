package io.privonor.wave

import io.privonor.wave.api.event_tracker.service.v1.TrackRequest

/** Receives the taps on the VAST player. */
interface VastPlayerListener {
    fun trackClick(location: TrackRequest.Extras.Click.Location)
}

typealias VastPlayerEventListener = VastPlayerListener

/** Receives the VAST player's mute and progress updates. */
interface VastPlayerStatusListener
