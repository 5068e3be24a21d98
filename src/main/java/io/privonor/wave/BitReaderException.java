/*
 * Unchecked exception holding only a message, with no fields added.
 */
package io.privonor.wave;

public final class BitReaderException extends RuntimeException {
    public BitReaderException(String message) {
        super(message);
    }
}
