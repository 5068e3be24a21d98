/*
 * Receives the outcome of an ad request: the response or the failure.
 */
package io.privonor.wave;

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse;

public interface AdRequestCallback {
    void onResponse(RequestAdResponse requestAdResponse);

    void onFailure(Exception exc);
}
