package io.privonor.wave;

/**
 * {@link SdkException} built from a message.
 */
public final class MessageException extends SdkException {
    /**
     * The message goes unchanged to SdkException.
     */
    public MessageException(String str) {
        super(str);
    }
}
