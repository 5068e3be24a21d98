/*
 * Fills in defaulted arguments before forwarding to logError. Mask bit 4 replaces the response
 * with null and bit 8 replaces extras with an empty map; e.g. mask 12 does both.
 */
package io.privonor.wave;

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class ErrorReporter {
    public static void report$default(AdEventListener3 listener, String message, Throwable error, RequestAdResponse response, Map extras, int mask) {
        if ((mask & 4) != 0) {
            response = null;
        }
        if ((mask & 8) != 0) {
            extras = MapsKt.emptyMap();
        }
        listener.logError(message, error, response, extras);
    }
}
