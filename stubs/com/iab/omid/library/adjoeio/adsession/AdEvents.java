// Stand-in for the open-measurement SDK class of the same name (no registry serves it):
// only the members this project calls; calls that would reach the measurement service keep local state.
package com.iab.omid.library.adjoeio.adsession;

import com.iab.omid.library.adjoeio.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession adSession;
    private boolean loaded;
    private boolean impressionOccurred;

    private AdEvents(AdSession adSession) {
        this.adSession = adSession;
    }

    public static AdEvents createAdEvents(AdSession adSession) {
        if (adSession == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(adSession);
    }

    /** Recorded only on a started, unfinished session. */
    public void impressionOccurred() {
        if (adSession.isStarted() && !adSession.isFinished()) {
            impressionOccurred = true;
        }
    }

    public void loaded() {
        markLoaded();
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) {
            throw new IllegalArgumentException("VastProperties is null");
        }
        markLoaded();
    }

    private void markLoaded() {
        if (!adSession.isFinished()) {
            loaded = true;
        }
    }
}
