package io.privonor.wave;

/**
 * Implementers must supply both overloads, with and without an AdResult.
 */
public interface AdCallback {

    void onResult();

    void onResult(AdResult result);
}
