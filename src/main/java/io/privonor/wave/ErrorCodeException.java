/*
 * Checked exception whose message is prefixed with a numeric error code. Three constructors funnel
 * into one that builds the text, taking the code either from an ErrorCode constant or from a raw
 * integer.
 */
package io.privonor.wave;

public final class ErrorCodeException extends Exception {
    /** VAST error codes the parser reports. */
    public enum ErrorCode {
        PARSE_ERROR(100), WRAPPER_TIMEOUT(301), WRAPPER_LIMIT_REACHED(302), NO_MEDIA_FILE(403), XML_NULL(900);

        public final int code;

        ErrorCode(int code) {
            this.code = code;
        }
    }

    public ErrorCodeException(ErrorCode code, String message) {
        this(code.code, message, null);
    }

    public ErrorCodeException(ErrorCode code, String message, Exception cause) {
        this(code.code, message, cause);
    }

    public ErrorCodeException(int code, String message, Exception cause) {
        // A null message becomes an empty string; e.g. NO_MEDIA_FILE with a null message gives
        // "code: 403, ".
        super("code: " + code + ", " + (message == null ? "" : message), cause);
    }
}
