package io.privonor.wave;

/**
 * Thrown for a TC string whose version cannot be decoded.
 */
public final class StateException extends RuntimeException {
    public StateException(String message) {
        super(message);
    }
}
