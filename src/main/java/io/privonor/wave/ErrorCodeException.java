package io.privonor.wave;

public final class ErrorCodeException extends Exception {
    public ErrorCodeException(int code, String message, Exception cause) {
        // A null message becomes empty, giving for example "code: 3, ".
        super("code: " + code + ", " + (message == null ? "" : message), cause);
    }
}
