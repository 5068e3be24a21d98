// Stand-in for the open-measurement SDK class of the same name (no registry serves it):
// only the members this project calls; calls that would reach the measurement service keep local state.
package com.iab.omid.library.adjoeio;

import android.content.Context;

public final class Omid {
    private static volatile boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
