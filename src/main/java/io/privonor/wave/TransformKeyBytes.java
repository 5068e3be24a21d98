package io.privonor.wave;

/**
 * The key that IntentAction and CallbackMethodNames pass to VigenereDecipher. It holds no key:
 * both arrays are empty, so value() gives an empty name and every name lookup resolves to
 * nothing, which keeps the reflective revenue hooks inert.
 */
public final class TransformKeyBytes {
    public static final byte[] key = new byte[0];
    public static final byte[] keyBytes = key;

    private TransformKeyBytes() {
    }
}
