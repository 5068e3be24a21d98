// Stand-in for the open-measurement SDK class of the same name (no registry serves it):
// only the members this project calls; calls that would reach the measurement service keep local state.
package com.iab.omid.library.adjoeio.adsession;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AdSession {
    final AdSessionConfiguration configuration;
    final AdSessionContext context;
    private final String adSessionId = UUID.randomUUID().toString();
    private final List<WeakReference<View>> friendlyObstructions = new ArrayList<>();
    private WeakReference<View> adView;
    private boolean started;
    private boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    /**
     * Unlike the OM SDK, which throws IllegalStateException when this is called before the SDK is
     * activated, this stub creates a session without any activation step.
     */
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("configuration and context are required");
        }
        return new AdSession(configuration, context);
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public void registerAdView(View view) {
        if (finished) {
            return;
        }
        adView = view == null ? null : new WeakReference<>(view);
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (finished) {
            return;
        }
        if (view == null || purpose == null) {
            throw new IllegalArgumentException("view and purpose are required");
        }
        friendlyObstructions.add(new WeakReference<>(view));
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    public void finish() {
        finished = true;
        friendlyObstructions.clear();
        adView = null;
    }

    boolean isStarted() {
        return started;
    }

    boolean isFinished() {
        return finished;
    }
}
