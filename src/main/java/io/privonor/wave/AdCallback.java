package io.privonor.wave;

/**
 * A banner load callback (BannerAdCallback); both result overloads default to doing nothing.
 */
public interface AdCallback {

    default void onResult() {
    }

    default void onResult(AdResult result) {
    }
}
