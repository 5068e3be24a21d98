/*
 * Concrete unchecked SdkException, constructed from a message alone.
 */
package io.privonor.wave;

public final class SdkErrorException extends SdkException {

    public SdkErrorException(String str) {
        super(str);
    }
}
