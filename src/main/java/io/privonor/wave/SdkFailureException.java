/*
 * Concrete unchecked SdkException, constructed from a message alone.
 */
package io.privonor.wave;

public final class SdkFailureException extends SdkException {

    public SdkFailureException(String str) {
        super(str);
    }
}
