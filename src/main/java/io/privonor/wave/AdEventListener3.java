/*
 * Callback contract for reporting errors and informational messages, each with an extras map;
 * errors carry either a log level or the ad response.
 */
package io.privonor.wave;

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse;

import java.util.Map;

public interface AdEventListener3 {
    void logError(String message, Throwable error, LogLevel level, Map<String, Object> extras);

    void logError(String message, Throwable error, RequestAdResponse response, Map<String, Object> extras);

    void logInfo(String message, String details, RequestAdResponse response, Map<String, Object> extras);
}
