// Stand-in for the open-measurement SDK class of the same name (no registry serves it):
// only the members this project calls; calls that would reach the measurement service keep local state.
package com.iab.omid.library.adjoeio.adsession.media;

import com.iab.omid.library.adjoeio.adsession.AdSession;

/** Keeps the last reported playback state of the session's media. */
public final class MediaEvents {
    private final AdSession adSession;
    private String lastEvent;
    private float duration;
    private float volume;
    private InteractionType lastInteraction;

    private MediaEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    /**
     * This stub only rejects a null session, unlike the OM SDK, which also throws when the
     * session's media events owner is not native or the session has already been started.
     */
    public static MediaEvents createMediaEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new MediaEvents(adSession);
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) {
            throw new IllegalArgumentException("Invalid Media duration");
        }
        this.duration = duration;
        this.volume = checkVolume(mediaPlayerVolume);
        lastEvent = "start";
    }

    public void firstQuartile() {
        lastEvent = "firstQuartile";
    }

    public void midpoint() {
        lastEvent = "midpoint";
    }

    public void thirdQuartile() {
        lastEvent = "thirdQuartile";
    }

    public void complete() {
        lastEvent = "complete";
    }

    public void pause() {
        lastEvent = "pause";
    }

    public void resume() {
        lastEvent = "resume";
    }

    public void skipped() {
        lastEvent = "skipped";
    }

    public void volumeChange(float mediaPlayerVolume) {
        volume = checkVolume(mediaPlayerVolume);
    }

    public void adUserInteraction(InteractionType interactionType) {
        if (interactionType == null) {
            throw new IllegalArgumentException("InteractionType is null");
        }
        lastInteraction = interactionType;
    }

    private static float checkVolume(float volume) {
        if (volume < 0f || volume > 1f) {
            throw new IllegalArgumentException("Invalid Media volume");
        }
        return volume;
    }
}
