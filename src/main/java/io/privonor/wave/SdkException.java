/*
 * Unchecked abstract base whose message passes straight to RuntimeException.
 */
package io.privonor.wave;

public abstract class SdkException extends RuntimeException {

    public SdkException(String str) {
        super(str);
    }
}
